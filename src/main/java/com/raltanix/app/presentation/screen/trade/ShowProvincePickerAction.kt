/*
 * A click handler that opens the province picker by setting the shared flag to true. Closing the
 * picker is left to other code.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class ShowProvincePickerAction(
    private val showProvincePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showProvincePicker.value = true
    }
}
