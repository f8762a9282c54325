/*
 * Accepts receiver phone edits of at most 11 characters and marks the field touched. A
 * 12-character input is dropped, and both states stay as they were.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ReceiverPhoneInputHandler(
    private val receiverPhone: MutableState<String>,
    private val phoneTouched: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(string: String) {
        if (string.length <= 11) {
            receiverPhone.value = string
            phoneTouched.value = true
        }
    }
}
