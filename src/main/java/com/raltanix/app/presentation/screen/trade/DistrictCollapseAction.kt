/*
 * Callback that sets the shared district-expanded state to false on every call.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class DistrictCollapseAction(
    private val districtExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        districtExpanded.value = false
    }
}
