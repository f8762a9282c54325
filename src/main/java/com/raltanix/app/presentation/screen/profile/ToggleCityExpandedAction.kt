/*
 * Callback that flips the shared city-expanded flag each time it runs: true becomes false and
 * false becomes true.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

internal class ToggleCityExpandedAction(private val cityExpanded: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        cityExpanded.value = !cityExpanded.value
    }
}
