/*
 * Renders the string returned by textProvider.secondaryText() as plain, default-styled text.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun SecondaryTextContent(textProvider: TextProvider) {
    Text(textProvider.secondaryText())
}
