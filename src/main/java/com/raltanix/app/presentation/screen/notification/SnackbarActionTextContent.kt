/*
 * Builds a composable lambda that shows the text498 string in the theme's primary colour and
 * ignores its RowScope argument.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

private fun snackbarActionTextContent(
    s: TextProvider,
): @Composable (RowScope) -> Unit = {
    Text(text = s.text498(), color = ThemeColors.primary)
}
