/*
 * Shows the primary label followed by the secondary label in parentheses, e.g. primary "A" and
 * secondary "B" give "A (B)".
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
private fun OrderTitleText(s: TextProvider) {
    Text(s.primaryLabel() + " (" + s.secondaryLabel() + ")")
}
