/*
 * Draws a decorative leading icon at a fixed size, tinted with the theme's IconTint.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.theme.ThemeColors.IconTint
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LeadingIconContent(private val leadingIcon: androidx.compose.ui.graphics.vector.ImageVector) {
    @Composable
    operator fun invoke() {
        // The null contentDescription keeps accessibility services from announcing the icon, and
        // 16dp keeps it small beside text.
        Icon(
            imageVector = leadingIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = IconTint
        )
    }
}
