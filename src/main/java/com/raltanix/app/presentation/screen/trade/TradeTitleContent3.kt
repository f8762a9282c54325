/*
 * Shows the provider's text545 string as a plain Text with default styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun TradeTitleContent3(textProvider: TextProvider) {
    Text(textProvider.text545())
}
