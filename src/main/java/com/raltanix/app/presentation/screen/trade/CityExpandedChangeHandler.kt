/*
 * Callback that opens or closes the city dropdown, and marks the city field touched each time it
 * opens.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class CityExpandedChangeHandler(
    private val cities: List<String>,
    private val cityExpanded: MutableState<Boolean>,
    private val cityTouched: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        // While the city list is empty, both states stay unchanged, so the dropdown cannot open.
        if (cities.isNotEmpty()) {
            cityExpanded.value = boolean
            if (boolean) {
                cityTouched.value = true
            }
        }
    }
}
