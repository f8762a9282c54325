/*
 * Renders the action label from the text provider in the theme primary colour, for use inside a
 * row.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun RowScope.TextButtonLabelComposable(s: TextProvider) {
    Text(s.actionLabel(), color = ThemeColors.primary)
}
