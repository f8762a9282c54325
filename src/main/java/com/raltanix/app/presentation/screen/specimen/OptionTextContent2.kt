/*
 * Renders a single option string as plain Material 3 text.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun OptionTextContent2(option: String) {
    Text(
        option
    )
}
