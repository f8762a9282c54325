/*
 * Wraps LabeledValue in a composable lambda, so a caller can pass the label/value pair as slot
 * content.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.Composable

internal fun LabeledValueContent(
    label: String,
    value: String,
): @Composable () -> Unit = {
    LabeledValue(label, value)
}
