/*
 * A text-change callback that writes each new value straight into the sender phone state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class PhoneFieldUpdater(private val senderPhone: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        senderPhone.value = value
    }
}
