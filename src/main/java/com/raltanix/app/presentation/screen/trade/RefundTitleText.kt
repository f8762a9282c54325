/*
 * Renders state.badgeLabel as small Primary-colored badge text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.Primary
import app.text.TradeScreenState

class RefundTitleText(private val state: TradeScreenState) {
    @Composable
    operator fun invoke() {
        // The text is limited to one line at 10sp, so a label wider than the space is cut off with
        // an ellipsis rather than wrapping; the 6dp by 2dp padding insets it within the badge.
        Text(text = state.badgeLabel, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Primary, fontSize = 10.sp, fontWeight = FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
