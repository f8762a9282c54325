/*
 * Renders the provider's title text with default Text styling, with no overflow handling or line
 * cap.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

private class TitleText(private val screenState: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(text = screenState.titleText())
    }
}
