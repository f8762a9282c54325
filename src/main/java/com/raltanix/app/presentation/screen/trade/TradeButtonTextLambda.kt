/*
 * Draws the trade action button's label, taking its text from the screen state and coloring it
 * with the theme accent color.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

class TradeButtonTextLambda(
    private val state: TradeScreenState
) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        Text(
            text = state.actionText(),
            color = ThemeColors.accentColor
        )
    }
}
