/*
 * Displays the provider's subtitle string at 12sp and keeps the theme's default style otherwise.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

/**
 * 12sp 副标题文本。
 */
@Composable
fun SubtitleTextComposable(s: TextProvider) {
    Text(
        text = s.subtitleText(),
        fontSize = 12.sp
    )
}
