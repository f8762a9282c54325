package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

/**
 * Returns a composable lambda; displayText is read each time the lambda is composed.
 */
internal fun SpecimenTextContent(
    s: TextProvider,
): @Composable () -> Unit = {
    Text(
        text = s.displayText,
    )
}
