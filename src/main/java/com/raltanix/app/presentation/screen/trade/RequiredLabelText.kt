/*
 * Composable function object that renders the provider's required label with " *" appended, on one
 * 12sp line, ellipsized when it does not fit.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider

// Label marked as required with a trailing asterisk
class RequiredLabelText(private val s: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(s.requiredLabel() + " *", fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
