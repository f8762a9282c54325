/*
 * Supplies the description placeholder text, in secondary colour, used by TeamDescriptionField's
 * text field.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun TeamNameLabel(
    s: TextProvider
): @Composable (() -> Unit) = { Text(s.descriptionPlaceholder(), color = ThemeColors.TextSecondary) }
