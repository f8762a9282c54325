/*
 * A one-argument callback object that writes each received string into the shared growth-habit
 * state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class GrowthHabitUpdater(
    private val growthHabit: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        growthHabit.value = v
    }
}
