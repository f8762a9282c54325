/*
 * Shows a price in bold body text with the theme price color, a yuan sign and exactly two
 * decimals.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
private fun PriceLabel(price: Double) {
    // Locale.CHINA with %.2f fixes the decimal separator regardless of device locale. For example,
    // 12.5 becomes "¥12.50" and 3.456 rounds to "¥3.46".
    val text = "¥" + java.lang.String.format(java.util.Locale.CHINA, "%.2f", price.toDouble())
    androidx.compose.material3.Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        color = ThemeColors.priceColor,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
    )
}
