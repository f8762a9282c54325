/*
 * Ends the shipping flow. It is ignored while isShipping is true, passes the waybill number to
 * onSuccess after a successful shipment, and otherwise calls onBack.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ShipResultAction(
    private val onSuccess: (String) -> Unit,
    private val onBack: () -> Unit,
    private val isShipping: MutableState<Boolean>,
    private val shipSuccess: MutableState<Boolean>,
    private val waybillNo: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (isShipping.value) return
        if (shipSuccess.value) {
            onSuccess(waybillNo.value)
        } else {
            onBack()
        }
    }
}
