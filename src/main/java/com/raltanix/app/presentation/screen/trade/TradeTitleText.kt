package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

/**
 * Title text for the trade screen, read from the text provider.
 */
@Composable
internal fun TradeTitleText(s: TextProvider) {
    Text(text = s.tradeTitle())
}
