/*
 * Draws placeholder text at 12sp for use in an input's placeholder slot.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class PlaceholderText(private val placeholder: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = placeholder,
            fontSize = 12.sp
        )
    }
}
