/*
 * Renders a single Text of the checkout title followed by its detail in parentheses, for example
 * "Title (Detail)".
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
private fun CartCheckoutTitleText(s: TextProvider) {
    Text(
        buildString {
            append(s.checkoutTitle())
            append(" (")
            append(s.checkoutTitleDetail())
            append(")")
        }
    )
}
