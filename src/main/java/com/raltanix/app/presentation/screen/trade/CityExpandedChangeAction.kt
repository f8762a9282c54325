/*
 * Callback object that writes each Boolean it receives straight into the shared city-expanded
 * state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class CityExpandedChangeAction(
    private val cityExpanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        cityExpanded.value = value
    }
}
