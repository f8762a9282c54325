package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

/**
 * Shows the description title. It is used as the field label.
 */
internal class SpecimenTextContent(
    private val texts: TextProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(texts.descriptionTitle())
    }
}
