/*
 * Click handler for choosing a province. It stores the choice, clears the city and district
 * because they depend on it, and closes the province dropdown.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/** 选择省份并清空城市、区县 */
class ProvinceResetAction(
    private val province: String,
    private val receiverProvince: MutableState<String>,
    private val provinceTouched: MutableState<Boolean>,
    private val cityTouched: MutableState<Boolean>,
    private val districtTouched: MutableState<Boolean>,
    private val receiverCity: MutableState<String>,
    private val receiverDistrict: MutableState<String>,
    private val provinceExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        receiverProvince.value = province
        // All three touched flags are set, so the emptied city and district are treated as touched
        // too.
        provinceTouched.value = true
        cityTouched.value = true
        districtTouched.value = true
        receiverCity.value = ""
        receiverDistrict.value = ""
        provinceExpanded.value = false
    }
}
