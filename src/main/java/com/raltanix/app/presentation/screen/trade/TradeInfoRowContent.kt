/*
 * Composable slot that passes its stored label, value, modifier and alignment flag unchanged to
 * LabeledValueRow, so the row can be used where a no-argument content lambda is expected.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TradeInfoRowContent(
    private val label: String,
    private val value: String,
    private val modifier: Modifier,
    private val rightAlign: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LabeledValueRow(
            label,
            value,
            modifier,
            rightAlign,
        )
    }

}
