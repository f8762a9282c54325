/*
 * Click handler that collapses the city section by setting its flag false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class CollapseCityAction(
    private val cityExpanded: MutableState<Boolean>,
) : () -> kotlin.Unit {
    override fun invoke() {
        cityExpanded.value = false
    }
}
