/*
 * Draws the confirm text of a dialog button in the theme's error colour, with the label taken from
 * the text provider.
 */
package com.raltanix.app.presentation.screen.notification

import app.text.TextProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
internal fun RowScope.ConfirmButtonLabel(textProvider: TextProvider) {
    Text(textProvider.confirm(), color = ThemeColors.error)
}
