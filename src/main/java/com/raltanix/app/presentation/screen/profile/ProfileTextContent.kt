/*
 * Composable that shows the given string as text, setting only a 14 sp font size and leaving other
 * styling to the surrounding theme.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class ProfileTextContent(
    private val d: String
) {
    @Composable
    operator fun invoke() {
        Text(
            text = d,
            fontSize = 14.sp
        )
    }
}
