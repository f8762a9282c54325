/*
 * Draws the given text as a small caption, in the theme caption colour at 11 sp, with no change to
 * the text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

// 标题文本
@Composable
internal fun TitleTextContent(text: String) {
    Text(
        text = text, color = ThemeColors.CaptionText, fontSize = 11.sp
    )
}
