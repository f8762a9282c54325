/*
 * Delegates to StepIndicator, passing active first and label second.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.Composable

@Composable
fun toggleLabelContent(
    label: String,
    active: Boolean
) {
    StepIndicator(active, label)
}
