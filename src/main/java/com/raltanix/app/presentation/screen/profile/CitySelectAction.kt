/*
 * Picks a city: stores its name, empties the district even when the same city is chosen again, and
 * collapses the city menu.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class CitySelectAction(
    private val cityName: String,
    private val city: MutableState<String>,
    private val district: MutableState<String>,
    private val cityExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        city.value = cityName
        district.value = ""
        cityExpanded.value = false
    }
}
