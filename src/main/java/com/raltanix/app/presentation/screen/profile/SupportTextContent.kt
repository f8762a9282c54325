/*
 * Shows the supporting hint from the TextProvider with default Text styling.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun SupportTextContent(s: TextProvider) {
    Text(s.supportingHint)
}
