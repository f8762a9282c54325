/*
 * Draws state.textButtonLabel in the Primary color as row content, the shape a Material button's
 * content lambda takes.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors.Primary
import app.text.TradeScreenState

class RefundTextButton(private val state: TradeScreenState) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = state.textButtonLabel, color = Primary)
    }
}
