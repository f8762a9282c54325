/*
 * Shows the localized title string from the text provider in muted 14 sp type.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun TitleTextContent(
    s: TextProvider
) {
    Text(
        text = s.titleText(),
        fontSize = 14.sp,
        color = ThemeColors.TextMuted
    )
}
