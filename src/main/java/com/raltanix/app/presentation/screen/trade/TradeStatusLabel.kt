/*
 * Shows a single provider string as plain, unstyled text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun TradeStatusLabel(s: TextProvider) {
    Text(s.str85)
}
