/*
 * Fills a dropdown menu with one entry per province key of RegionData.PROVINCE_CITY_MAP, in the
 * map's key iteration order, each showing its name through TextLabel. Clicking an entry runs a
 * ProvinceResetAction built from that province, the receiver province, city and district states,
 * their touched flags and the menu's expanded flag. All of this state belongs to the caller and is
 * only referenced here.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.data.local.RegionData

private class ProvinceDropdownContent4(private val receiverProvince: MutableState<String>, private val provinceTouched: MutableState<Boolean>, private val cityTouched: MutableState<Boolean>, private val districtTouched: MutableState<Boolean>, private val receiverCity: MutableState<String>, private val receiverDistrict: MutableState<String>, private val provinceExpanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke(menuScope: ColumnScope) {
        for (province in RegionData.PROVINCE_CITY_MAP.keys.toList()) {
                DropdownMenuItem(
                    text = { TextLabel(province)
                        },
                    onClick = remember(province) {
                        // Remembered per province, so each entry keeps the same action across
                        // recompositions; the state holders are not remember keys, so swapping one
                        // for a new object would leave the old one captured.
                        ProvinceResetAction(
                            province,
                            receiverProvince,
                            provinceTouched,
                            cityTouched,
                            districtTouched,
                            receiverCity,
                            receiverDistrict,
                            provinceExpanded
                        )
                    }
                )
            }
    }
}
