/*
 * A composable lambda that shows the provider's text223 string with Text's default styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

class TradeValueText(
    private val textProvider: TextProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = textProvider.text223
        )
    }
}
