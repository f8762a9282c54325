package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Reloads the specimens when the last load failed, otherwise opens the specimen picker.
 */
internal class SpecimenPickerClickHandler(
    private val viewModel: CreateTradeViewModel,
    private val showSpecimenPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null message opens the picker; only an error carrying this prefix from a failed
        // specimen load retries the load.
        if (viewModel.errorMessage.value?.startsWith("loadSpecimensFailed::") == true) {
            viewModel.loadMySpecimens()
        } else {
            showSpecimenPicker.value = true
        }
    }
}
