/*
 * Closes the city dropdown by writing false into the caller's shared expanded state, so every
 * composable reading it recomposes.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal fun CollapseCityMenuAction(cityExpanded: MutableState<Boolean>) {
    cityExpanded.value = false
}
