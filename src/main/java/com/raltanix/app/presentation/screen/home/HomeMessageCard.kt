/*
 * Renders a clickable notice card that shows a notice icon, a one-line message and a trailing
 * arrow in a row. The whole card passes taps to onClick. The icons have no content description, so
 * accessibility services read only the message text.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun HomeMessageCard(
    message: String,
    onClick: () -> Unit,
) = Card(onClick = onClick) {
    // Content is padded 16dp horizontally and 10dp vertically inside the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(R.drawable.ic_notice),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = HomeNoticeIconTint,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text all the width left by the two icons and the spacer. A single
        // line with an ellipsis keeps the trailing arrow from being pushed out of the row.
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = ThemeColors.NoticeText,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Icon(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = ThemeColors.NoticeArrow,
        )
    }
}
