/*
 * Renders the string returned by textProvider.specimenText() as plain text with the default style.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun SpecimenTextContent2(textProvider: TextProvider) {
    Text(textProvider.specimenText())
}
