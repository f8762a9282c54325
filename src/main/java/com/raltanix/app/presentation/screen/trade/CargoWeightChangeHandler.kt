/*
 * Writes each weight string it receives into the shared cargoWeight state, replacing the previous
 * text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Cargo weight text change handler.
 */
internal class CargoWeightChangeHandler(
    private val cargoWeight: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(weight: String) {
        cargoWeight.value = weight
    }
}
