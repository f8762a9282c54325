/*
 * Shows one line of text: the provider's title followed by its detail text inside full-width
 * parentheses.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import app.text.TextProvider

class TitleTextContent4(private val textProvider: TextProvider) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Text(
            textProvider.titleText() + "（" + textProvider.titleDetailText() + "）"
        )
    }

}
