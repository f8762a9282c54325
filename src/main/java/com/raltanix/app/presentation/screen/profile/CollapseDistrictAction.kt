/*
 * Click handler that closes the district dropdown by setting the shared expanded flag to false.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class CollapseDistrictAction(
    private val districtExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        districtExpanded.value = false
    }
}
