/*
 * Wraps textProvider in a composable lambda that shows its label each time it composes.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

private fun SpecimenTextLambda(textProvider: TextProvider): @Composable () -> Unit {
    return {
        Text(text = textProvider.label)
    }
}
