/*
 * Returns a callback that stores each new string into state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

fun TaxIdSetter(state: MutableState<String>): (String) -> Unit {
    return { newValue ->
        state.value = newValue
    }
}
