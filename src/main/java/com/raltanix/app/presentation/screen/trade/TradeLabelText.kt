/*
 * A composable lambda that shows the provider's text568 string at a 12 sp font size.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

class TradeLabelText(
    private val textProvider: TextProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // text568 is read on every composition, not captured at construction.
        Text(
            text = textProvider.text568,
            fontSize = 12.sp
        )
    }
}
