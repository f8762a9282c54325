/*
 * Draws the filled Edit icon tinted with the theme icon color. Its accessibility description comes
 * from the text provider, so it follows the provider's language.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
private fun IconTextRow(s: TextProvider) {
    Icon(imageVector = Icons.Filled.Edit, contentDescription = s.iconDescription(),
    tint = ThemeColors.iconColor)
}
