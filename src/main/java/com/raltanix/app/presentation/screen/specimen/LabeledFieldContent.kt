/*
 * Shows one label and its value by handing both, plus the caller's modifier, to LabeledValueRow
 * unchanged.
 */
package com.raltanix.app.presentation.screen.specimen


import com.raltanix.app.presentation.screen.trade.LabeledValueRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LabeledFieldContent(
    modifier: Modifier = Modifier,
    label: String,
    value: String
) {
    LabeledValueRow(
        label = label,
        value = value,
        modifier = modifier
    )
}
