/*
 * Composable small subtitle that renders the TextProvider's txt string at 12 sp in the theme's
 * primary color, for use inside Row content.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

class TeamSubtitleText(private val s: TextProvider) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text = s.txt
        val color = ThemeColors.Primary
        val fontSize = 12.sp
        Text(text, color = color, fontSize = fontSize)
    }
}
