/*
 * No-argument callback that closes the habitat dropdown by writing false to its shared visibility
 * state, which triggers recomposition.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class HabitatDropdownDismissAction(
    private val showHabitatDropdown: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showHabitatDropdown.value = false
    }
}
