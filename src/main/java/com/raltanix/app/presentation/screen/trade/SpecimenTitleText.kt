/*
 * Composable function object that renders the specimen title from the text provider with default
 * styling.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

class SpecimenTitleText(private val s: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(s.specimenTitle())
    }
}
