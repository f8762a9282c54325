/*
 * Draws a vector icon with a caller-chosen tint, centered in a Box that wraps the icon's size.
 * Because the content description is null, the icon is treated as decorative.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun TintedIconContent(icon: ImageVector, iconTint: Color) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center, content = {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier,
        tint = iconTint)
    }
    )
}
