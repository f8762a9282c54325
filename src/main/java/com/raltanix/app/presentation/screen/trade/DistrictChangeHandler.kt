package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Stores the selected receiver district and marks the district as touched.
 */
private class DistrictChangeHandler(
    private val receiverDistrict: MutableState<String>,
    private val districtTouched: MutableState<Boolean>
) : (String) -> Unit {
    /**
     * Any pick marks the field touched, even one repeating the current district.
     */
    override fun invoke(v: String) { receiverDistrict.value = v; districtTouched.value = true }
}
