/*
 * Replaces the location error state with each string it receives, usable wherever a (String) ->
 * Unit callback is expected.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class SetLocationErrorAction(private val locationError: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        locationError.value = it
    }
}
