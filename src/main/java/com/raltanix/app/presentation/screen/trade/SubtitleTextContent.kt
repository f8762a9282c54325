/*
 * Composable that shows a fixed subtitle text from the provider with default Text styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

internal class SubtitleTextContent(private val s: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(s.text142())
    }
}
