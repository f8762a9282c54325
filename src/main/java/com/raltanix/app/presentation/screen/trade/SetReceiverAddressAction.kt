/*
 * Acts as the text change callback for the receiver address: it stores the new text, then marks
 * the address as touched.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class SetReceiverAddressAction(
    private val receiverAddress: MutableState<String>,
    private val addressTouched: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        receiverAddress.value = it
        // Touched is set on every change, including when the field is cleared to an empty string.
        addressTouched.value = true
    }
}
