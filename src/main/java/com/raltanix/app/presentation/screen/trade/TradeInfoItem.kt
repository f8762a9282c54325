/*
 * Shows the view model's current error message as a one-line banner inside a lazy list item: a
 * rounded, error-tinted row holding an icon and the message. When there is no message, the item
 * draws nothing at all.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun LazyItemScope.TradeInfoItem(viewModel: TradeViewModel2, sellButton: TextProvider) {
    // errorMessage.value is read during composition, so if it is Compose state the banner appears
    // or disappears as the message changes. A null message emits no content, and the item then has
    // zero size.
    viewModel.errorMessage.value?.let { errorMessage ->

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeColors.errorContainer)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's content description comes from the text provider, so it is localised
            // separately from the message it sits beside.
            Icon(
                painter = painterResource(com.raltanix.app.R.drawable.ic_error_circle_line),
                contentDescription = sellButton.errorIconDescription,
                modifier = Modifier.size(18.dp),
                tint = ThemeColors.error
            )
            Spacer(Modifier.width(8.dp))
            // A long message is cut to a single line with an ellipsis, so the banner does not
            // always show the full text.
            Text(
                errorMessage,
                color = ThemeColors.error,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
