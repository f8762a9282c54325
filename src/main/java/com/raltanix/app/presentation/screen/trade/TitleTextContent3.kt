/*
 * Composable content that shows the TextProvider's title string in a single Text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

internal class TitleTextContent3(
    private val s: TextProvider,
) {
    @Composable
    operator fun invoke() {
        Text(text = s.titleText())
    }
}
