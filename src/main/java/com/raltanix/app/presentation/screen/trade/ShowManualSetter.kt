package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

// Writes the given value into the showManual state
class ShowManualSetter(private val showManual: MutableState<Boolean>) : ((Boolean) -> Unit) {
    /**
     * Writing the state makes composables that read showManual recompose.
     */
    override fun invoke(value: Boolean) {
        showManual.value = value
    }
}
