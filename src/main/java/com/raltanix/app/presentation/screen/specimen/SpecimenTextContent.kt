/*
 * Shows text from a TextProvider in two ways: a lambda that renders its displayText, and a
 * callable class that renders descriptionTitle().
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

internal fun SpecimenDisplayTextContent(
    s: TextProvider,
): @Composable () -> Unit = {
    Text(
        text = s.displayText,
    )
}

internal class SpecimenTextContent(
    private val texts: TextProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(texts.descriptionTitle())
    }
}
