/*
 * Draws one 14 sp line of s.text35() in the secondary color, with no modifier, leaving placement
 * to the caller.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun TextLabelContent(s: TextProvider) {
    Text(text = s.text35(), color = ThemeColors.TextSecondary, fontSize = 14.sp)
}
