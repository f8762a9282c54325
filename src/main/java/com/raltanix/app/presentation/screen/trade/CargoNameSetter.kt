/*
 * Implements a (String) -> Unit callback that writes each string it receives into the shared
 * cargoName state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class CargoNameSetter(private val cargoName: MutableState<String?>) : (String) -> Unit {
    override fun invoke(value: String) {
        cargoName.value = value
    }
}
