/*
 * Shows the trade card label text taken from the supplied text provider.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun TradeCardLabel(sellButton: TextProvider) {
    Text(sellButton.tradeCardLabel)
}
