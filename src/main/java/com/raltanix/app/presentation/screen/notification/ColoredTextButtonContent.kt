/*
 * Supplies a button's row content: one Text with textProvider.text28(), drawn in the theme's
 * accent colour with Medium font weight.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

fun coloredTextButtonContent(
    textProvider: app.text.TextProvider
): @Composable (RowScope) -> Unit = {
    androidx.compose.material3.Text(
        text = textProvider.text28(),
        color = com.raltanix.app.presentation.theme.ThemeColors.accent,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
    )
}
