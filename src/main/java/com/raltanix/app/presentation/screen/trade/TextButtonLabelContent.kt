/*
 * Draws a text button's label as one 12sp line of the action label in the primary color, ending in
 * an ellipsis when it does not fit; invoke takes the RowScope that button content slots receive.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

class TextButtonLabelContent(
    private val s: TradeScreenState
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        val text = s.actionLabel()
        Text(
            text = text,
            color = ThemeColors.primary,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
