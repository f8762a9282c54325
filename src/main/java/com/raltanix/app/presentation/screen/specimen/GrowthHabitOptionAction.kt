/*
 * Click action for one growth habit option: it stores that option's fixed text as the chosen
 * habit, then closes the dropdown.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

internal class GrowthHabitOptionAction(
    private val option: String,
    private val growthHabit: MutableState<String>,
    private val showHabitDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        growthHabit.value = option
        showHabitDropdown.value = false
    }
}
