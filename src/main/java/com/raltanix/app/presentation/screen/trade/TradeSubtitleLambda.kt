/*
 * Draws a secondary action label from the screen state in the theme's secondary action color, kept
 * to a single line.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

class TradeSubtitleLambda(
    private val state: TradeScreenState
) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        // Text wider than the available space is cut and ends in an ellipsis instead of wrapping
        // onto a second line.
        Text(
            text = state.secondaryActionText(),
            color = ThemeColors.secondaryActionColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
