/*
 * Text-change handler that stores each new receiver name and sets the touched flag on every edit,
 * including one that clears the field.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class NameFieldChange(private val receiverName: MutableState<String>, private val nameTouched: MutableState<Boolean>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        receiverName.value = value
        nameTouched.value = true
    }
}
