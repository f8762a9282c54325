/*
 * Fills the district dropdown with one item per district that RegionData lists for the selected
 * province and city. Choosing an item runs a DistrictItemClickAction, which writes the shared
 * district state and closes the menu through the shared expanded flag.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.data.local.RegionData

class DistrictMenuContent(
    val province: MutableState<String>,
    val city: MutableState<String>,
    val district: MutableState<String>,
    val districtExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reading the province and city states here makes a change to either recompose the list.
        val districts = RegionData.getDistricts(province.value, city.value)
        var index = 0
        while (true) {
            if (index >= districts.size) break
            val d = districts[index]
            index = index + 1
            DropdownMenuItem(
                text = {
                    Text(d)
                },
                onClick = remember(district, d) {
                    DistrictItemClickAction(
                        d = d,
                        district = district,
                        districtExpanded = districtExpanded
                    )
                }
            )
        }
    }
}
