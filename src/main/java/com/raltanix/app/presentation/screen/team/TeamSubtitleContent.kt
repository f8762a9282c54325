/*
 * Shows dangerButtonLabel as 12 sp text in the theme's Danger color; being private, it can be
 * called only from this file.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

@Composable
private fun RowScope.TeamSubtitleContent(s: TextProvider) {
    Text(s.dangerButtonLabel, color = ThemeColors.Danger, fontSize = 12.sp)
}
