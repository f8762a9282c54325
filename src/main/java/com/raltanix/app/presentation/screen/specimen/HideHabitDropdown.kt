/*
 * A function object that closes the habit dropdown by setting its shown state false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private class HideHabitDropdown(
    private val showHabitDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showHabitDropdown.value = false
    }
}
