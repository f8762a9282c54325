/*
 * Renders a placeholder string as 13sp Text in the theme's placeholder colour, as an object that
 * can fill any no-argument composable slot.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

internal class PlaceholderTextContent(
    private val placeholder: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = placeholder, color = ThemeColors.placeholderText, fontSize = 13.sp)
    }
}
