/*
 * Holds the same kind of composable lambdas for the price field: the fixed text 0.00 and a bold
 * titleMedium yen sign in the currency-symbol color.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.raltanix.app.presentation.theme.ThemeColors

val PriceSymbolLambda = @Composable {
    Text("0.00")
}

val PriceYuanLambda = @Composable {
    Text("¥", color = ThemeColors.CurrencySymbol, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}
