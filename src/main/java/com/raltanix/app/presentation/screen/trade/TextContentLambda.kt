/*
 * Composable that shows a fixed caption string in the caption color at 11sp, with the text
 * captured when the object is created.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

internal class TextContentLambda(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        Text(text = text, color = ThemeColors.captionText, fontSize = 11.sp)
    }
}
