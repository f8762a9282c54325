/*
 * Flips the shared province-expanded state on each call and ignores its Boolean argument.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

private class ToggleProvinceExpanded(
    private val provinceExpanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        provinceExpanded.value = !provinceExpanded.value
    }
}
