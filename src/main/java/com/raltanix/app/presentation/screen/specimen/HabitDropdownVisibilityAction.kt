/*
 * Passes the expanded flag straight into the shared dropdown state, so the menu's open/closed
 * callback and its visibility stay in step.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private class HabitDropdownVisibilityAction(
    private val showHabitDropdown: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        showHabitDropdown.value = expanded
    }
}
