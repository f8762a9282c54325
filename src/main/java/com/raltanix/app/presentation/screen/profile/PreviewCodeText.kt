/*
 * Builds a composable lambda that puts the preview code into a localized format string and shows
 * the result as small hint-colored text.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

fun previewCodeText(s: TextProvider, previewCode: String): @Composable () -> Unit = {
    val formatted = s.previewCodeFormat.format(previewCode)
    Text(formatted, color = ThemeColors.textHint, fontSize = 11.sp)
}
