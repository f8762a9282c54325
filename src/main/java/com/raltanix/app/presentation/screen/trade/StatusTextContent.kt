/*
 * Shows the provider's status text with default Text styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
internal fun StatusTextContent(textProvider: TextProvider) {
    Text(text = textProvider.statusText())
}
