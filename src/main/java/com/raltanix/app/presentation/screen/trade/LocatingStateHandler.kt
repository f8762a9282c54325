/*
 * Copies each loading flag it receives straight into the shared isLocating state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class LocatingStateHandler(
    private val isLocating: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        isLocating.value = loading
    }
}
