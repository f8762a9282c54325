/*
 * Composable wrapper that renders a single dropdown option string as plain text with default
 * styling.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class DropdownOptionText(
    private val option: String
) {
    @Composable
    operator fun invoke() {
        Text(text = option)
    }
}
