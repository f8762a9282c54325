/*
 * Click callback passing the waybill text held at click time to onSuccess.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class WaybillSubmitAction(private val waybillNo: MutableState<String>, private val onSuccess: (String) -> Unit) : () -> Unit {

    override fun invoke() {
        onSuccess(waybillNo.value)
    }
}
