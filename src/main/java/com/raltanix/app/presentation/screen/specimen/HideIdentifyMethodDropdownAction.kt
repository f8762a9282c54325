/*
 * Sets the shared identify-method dropdown visibility state to false, whatever value it held
 * before.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class HideIdentifyMethodDropdownAction(
    private val showIdentifyMethodDropdown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showIdentifyMethodDropdown.value = false
    }
}
