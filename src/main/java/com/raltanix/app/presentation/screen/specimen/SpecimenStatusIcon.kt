/*
 * Picks a 16dp icon for a specimen's visibility. A public specimen gets a primary-tinted globe;
 * any other specimen gets a lock in the normal icon tint.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Public
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.Specimen

internal class SpecimenStatusIcon(private val specimen: Specimen) {
    @Composable fun renderContent() {
        // Only an exact true takes the globe branch; false or null falls to the lock. Neither icon
        // has a content description, so screen readers skip both.
        if (specimen.isPublicValue == true) {
            Icon(Icons.Filled.Public, contentDescription = null, modifier = Modifier.size(16.dp), tint = ThemeColors.Primary)
        } else {
            Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(16.dp), tint = ThemeColors.IconTint)
        }
    }
}
