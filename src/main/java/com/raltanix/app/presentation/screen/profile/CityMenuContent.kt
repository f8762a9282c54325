/*
 * Fills the city menu with one item per name that RegionData returns for the current province.
 * Each click is handled by a CitySelectAction built with that name and the city, district and
 * expanded states.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.data.local.RegionData

internal class CityMenuContent(
    private val province: MutableState<String>,
    private val city: MutableState<String>,
    private val district: MutableState<String>,
    private val cityExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Iterates whatever RegionData.getCities returns for province.value; if it yields nothing,
        // the menu has no items.
        for (name in RegionData.getCities(province.value)) {
            DropdownMenuItem(
                text = { ProfileLabelText(name) },
                onClick = remember(city, name, district) { CitySelectAction(name, city, district, cityExpanded) }
            )
        }
    }
}
