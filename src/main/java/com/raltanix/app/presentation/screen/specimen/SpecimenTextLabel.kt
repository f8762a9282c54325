/*
 * Renders the TextProvider's message text as a plain Text composable with default styling.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

internal class SpecimenTextLabel(
    private val s: TextProvider,
) {
    @Composable
    operator fun invoke() {
        Text(s.getMessageText())
    }
}
