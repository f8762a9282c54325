/*
 * A composable that renders LabeledValueRow with the given value and label.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.Composable

@Composable
internal fun LabeledValueWrapper(value: String, label: String, changed: Int) {
    LabeledValueRow(value = value, label = label)
}
