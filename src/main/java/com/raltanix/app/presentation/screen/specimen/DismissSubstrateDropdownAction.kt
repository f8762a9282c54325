/*
 * Zero-argument callback that closes the substrate dropdown by setting its shared visibility state
 * to false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class DismissSubstrateDropdownAction(private val showSubstrateDropdown: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showSubstrateDropdown.value = false
    }
}
