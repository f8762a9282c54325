/*
 * Holds every SettingsCard argument so a settings tile can be built ahead of time and drawn later
 * by invoking it.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class SettingsItemWrapper(private val icon: androidx.compose.ui.graphics.vector.ImageVector, private val label: String, private val tint: Color, private val onClick: () -> Unit, private val modifier: androidx.compose.ui.Modifier, private val bgTint: Color) {
    @Composable
    operator fun invoke() {
        // Passes each stored value through unchanged, including the caller's modifier.
        SettingsCard(
            modifier = modifier,
            icon = icon,
            label = label,
            bgTint = bgTint,
            tint = tint,
            onClick = onClick
        )
    }
}
