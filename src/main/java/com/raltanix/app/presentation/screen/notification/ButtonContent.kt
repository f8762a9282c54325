/*
 * Supplies a button's row content: one Text with textProvider.text547() in the theme's primary
 * colour at 14sp.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * text547() is read each time the returned lambda composes.
 */
fun buttonContent(
    textProvider: app.text.TextProvider
): @Composable (RowScope) -> Unit = {
    androidx.compose.material3.Text(
        text = textProvider.text547(),
        color = com.raltanix.app.presentation.theme.ThemeColors.primary,
        fontSize = 14.sp
    )
}
