package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/** Updates the receiver name and marks it as touched.
 * @param receiverName the receiver name mutable state to update
 * @param nameTouched the touch-state flag to flip to true on input
 */
class ReceiverNameInput(
    private val receiverName: MutableState<String>,
    private val nameTouched: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(v: String) {
        receiverName.value = v
        // Set on every change, including clearing to an empty string, and never reset here.
        nameTouched.value = true
    }
}
