/*
 * Renders one Text inside a row scope, showing the screen state's text498 string in errorColor
 * when invoked on a RowScope.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TradeScreenState

public class ButtonLabelContent3(
    private val s: TradeScreenState
) {
    @Composable
    public operator fun RowScope.invoke() {
        Text(text = s.text498, color = errorColor)
    }
}
