/*
 * Callback for picking a city from the dropdown: it stores the city, marks both city and district
 * as touched, blanks the district and collapses the menu.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

// 选中城市：更新城市，清空区县并收起下拉框
internal class CityResetAction(
    private val city: String,
    private val receiverCity: MutableState<String>,
    private val cityTouched: MutableState<Boolean>,
    private val districtTouched: MutableState<Boolean>,
    private val receiverDistrict: MutableState<String>,
    private val cityExpanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        receiverCity.value = city
        cityTouched.value = true
        districtTouched.value = true
        // The district is cleared because one chosen for the previous city would not match the new
        // city.
        receiverDistrict.value = ""
        cityExpanded.value = false
    }
}
