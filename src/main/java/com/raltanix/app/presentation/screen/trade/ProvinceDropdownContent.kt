/*
 * Renders one dropdown menu item per province of the region map. Clicking an item hands the
 * caller's address form states to ProvinceSelectionReset, and its writes to those MutableState
 * objects are seen by the rest of the form.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.local.RegionData
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Menu entries of the province dropdown, one per province of the region map
class ProvinceDropdownContent(
    private val receiverProvince: MutableState<String>,
    private val provinceTouched: MutableState<Boolean>,
    private val cityTouched: MutableState<Boolean>,
    private val districtTouched: MutableState<Boolean>,
    private val receiverDistrict: MutableState<String>,
    private val provinceExpanded: MutableState<Boolean>,
    private val receiverCity: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The region map is built again on each recomposition because this call is not remembered.
        val regionMap = RegionData.buildRegionMap()
        // Sorting the keys gives natural string order, whatever the map's iteration order.
        val provinces = regionMap.keys.sorted()
        for (province in provinces) {
            DropdownMenuItem(
                text = { ProvinceTextLambda(province)() },
                onClick = remember(province) {
                    ProvinceSelectionReset(province, receiverProvince, provinceTouched, cityTouched, districtTouched, receiverDistrict, provinceExpanded, receiverCity)
                }
            )
        }
    }
}
