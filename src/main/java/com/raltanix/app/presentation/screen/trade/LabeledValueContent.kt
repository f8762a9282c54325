/*
 * Forwards label, value and modifier unchanged to LabeledValueRow and adds nothing of its own.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LabeledValueContent(label: String, value: String, modifier: Modifier) {
    LabeledValueRow(modifier = modifier, label = label, value = value)
}
