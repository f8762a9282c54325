/*
 * Callback that writes the requested visibility straight into the dropdown state, so composables
 * reading it see the new value.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class SetIdentifyMethodDropdownAction(private val showIdentifyMethodDropdown: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        showIdentifyMethodDropdown.value = show
    }
}
