/*
 * Opens the province picker by setting its shared visibility flag true; repeat calls leave it
 * true.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ShowProvincePickerAction2(
    private val showProvincePicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showProvincePicker.value = true
    }
}
