/*
 * Draws the specimen label text from textProvider, as an invokable composable that can be passed
 * as a slot.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

internal class SpecimenLabelContent(private val textProvider: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(textProvider.specimenLabel())
    }
}
