/*
 * Altitude field change callback: stores the new text and flags the location as edited on every
 * call.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class AltitudeTextHandler(
    private val altitude: MutableState<String>,
    private val locationWasEdited: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        altitude.value = p1
        locationWasEdited.value = true
    }
}
