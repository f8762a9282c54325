/*
 * Supplies a button's row content: one Text with textProvider.text498(), coloured with the theme's
 * secondary colour, at default size and weight.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

fun tintedTextButtonContent(
    textProvider: app.text.TextProvider
): @Composable (RowScope) -> Unit = {
    androidx.compose.material3.Text(
        text = textProvider.text498(),
        color = com.raltanix.app.presentation.theme.ThemeColors.secondary
    )
}
