/*
 * Composable callable that renders one option string as plain Material3 Text.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class OptionTextContent(private val option: String) {
    @Composable
    operator fun invoke() {
        Text(option)
    }
}
