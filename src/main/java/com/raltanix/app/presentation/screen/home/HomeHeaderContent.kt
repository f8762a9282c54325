/*
 * Lays out the home header row, with a two-line title block on the left and a rounded logo image
 * on the right. The title column takes the free width, so the logo keeps its fixed 56dp size at
 * the right edge whatever the text length.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

internal object HomeHeaderContent {
    @Composable
    operator fun invoke() = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets this column take up the leftover width, so a long title wraps instead of
        // pushing the logo out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "菌物标本管理",
                color = ThemeColors.TitleText,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "标本·交易·探索",
                color = HomeSubtitleColor,
                fontSize = 12.sp,
            )
        }
        // Keeps at least 12dp between the text and the logo, even when the text fills its column.
        Spacer(modifier = Modifier.width(12.dp))
        // The 56dp square logo is clipped to rounded corners with a 14dp radius.
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = "森语 Logo",
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(14.dp)),
        )
    }
}
