/*
 * Renders text599 as a secondary-color 13sp subtitle. Unlike its sibling labels it sets no line
 * limit, so long text wraps.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun SubtitleText(s: TextProvider) {
    Text(s.text599(),
        color = ThemeColors.TextSecondary,
        fontSize = 13.sp)
}
