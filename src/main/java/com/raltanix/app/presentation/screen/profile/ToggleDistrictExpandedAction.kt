package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

/**
 * Used as an expanded-change callback. Two calls in a row bring the menu back to where it started.
 */
internal class ToggleDistrictExpandedAction(private val districtExpanded: MutableState<Boolean>) : Function1<Boolean, Unit> {
    // Flips the current state; the requested value is ignored.
    override fun invoke(expanded: Boolean) { this.districtExpanded.value = !this.districtExpanded.value }
}
