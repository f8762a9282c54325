/*
 * Text-change callback that stores each new value as the refund reason state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class RefundReasonUpdater(private val refundReason: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        refundReason.value = it
    }
}
