/*
 * Click callback for one district entry: stores that district as the selection and collapses the
 * dropdown.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class DistrictItemClickAction(
    val d: String,
    val district: MutableState<String>,
    val districtExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        district.value = d
        districtExpanded.value = false
    }
}
