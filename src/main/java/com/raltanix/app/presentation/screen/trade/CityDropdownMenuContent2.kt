/*
 * Emits one dropdown item per entry in currentCities. Each item is labelled through CityLabel, and
 * its click handler is built by CityResetAction from the shared city, district, touched and
 * expanded states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.CityDropdownMenuContent2(
    currentCities: List<String>,
    receiverCity: MutableState<String>,
    cityTouched: MutableState<Boolean>,
    districtTouched: MutableState<Boolean>,
    receiverDistrict: MutableState<String>,
    cityExpanded: MutableState<Boolean>,
) {
    currentCities.forEach { city ->
        val onClick = remember(city) {
            CityResetAction(city, receiverCity, cityTouched, districtTouched, receiverDistrict, cityExpanded)
        }
        DropdownMenuItem(
            text = { CityLabel(city) },
            onClick = onClick,
            trailingIcon = null
        )
    }
}
