/*
 * Draws a text button's label as bold, primary-colored emphasized action text. With no line limit
 * or overflow setting, long text wraps instead of being cut off.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TradeScreenState

class TextButtonStyledLabelContent(
    private val s: TradeScreenState
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = s.emphasizedActionLabel(),
            color = ThemeColors.primary,
            fontWeight = FontWeight.Bold
        )
    }
}
