/*
 * A one-argument callback object that writes each received string into the shared value-type
 * state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class ValueTypeUpdater(
    private val valueType: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        valueType.value = v
    }
}
