/*
 * Works as a no-argument function that writes the chosen option into valueType and closes the
 * dropdown on every call.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class SelectValueTypeAction(
    private val option: String,
    private val valueType: MutableState<String>,
    private val showValueDropdown: MutableState<Boolean>
) : (() -> Unit) {
    override operator fun invoke() {
        valueType.value = option
        showValueDropdown.value = false
    }
}
