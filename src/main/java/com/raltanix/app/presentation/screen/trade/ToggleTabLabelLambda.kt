/*
 * Draws a small tab label whose text and color both follow the active flag: an active tab shows
 * the state's active text, and an inactive tab shows its inactive text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TradeScreenState

class ToggleTabLabelLambda(
    private val isActive: Boolean,
    private val state: TradeScreenState
) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        Text(
            text = if (isActive) state.activeText() else state.inactiveText(),
            color = if (isActive) priceColor else progressColor,
            fontSize = 11.sp
        )
    }
}
