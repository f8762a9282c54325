package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.local.RegionData
import androidx.compose.runtime.MutableState

/**
 * Selects a province, marks the address fields as touched, clears the district
 * and clears the city if it does not belong to the selected province.
 */
internal class ProvinceSelectionReset(
    private val province: String,
    private val receiverProvince: MutableState<String>,
    private val provinceTouched: MutableState<Boolean>,
    private val cityTouched: MutableState<Boolean>,
    private val districtTouched: MutableState<Boolean>,
    private val receiverDistrict: MutableState<String>,
    private val provinceExpanded: MutableState<Boolean>,
    private val receiverCity: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        receiverProvince.value = province
        provinceTouched.value = true
        cityTouched.value = true
        districtTouched.value = true
        // The district is always cleared, while the city is kept only if it is in the new
        // province's list.
        receiverDistrict.value = ""
        provinceExpanded.value = false
        // A province missing from the map gives an empty list, so any city is then cleared.
        val cities = RegionData.citiesByProvince()[province].orEmpty()
        if (receiverCity.value !in cities) {
            receiverCity.value = ""
        }
    }
}
