/*
 * Renders the text255 string from the given TextProvider as a single Text in the theme's secondary
 * text color.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable fun ForumLabelText(s: TextProvider) { Text(s.text255, color = ThemeColors.secondaryText) }
