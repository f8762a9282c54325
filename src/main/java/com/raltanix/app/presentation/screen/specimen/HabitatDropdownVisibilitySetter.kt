/*
 * Copies the given boolean into the shared habitat-dropdown visibility state, serving both opening
 * and closing.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class HabitatDropdownVisibilitySetter(
    private val showHabitatDropdown: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        showHabitatDropdown.value = shown
    }
}
