/*
 * Draws the standard dropdown trailing arrow, pointing according to whether the district menu is
 * expanded.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun DistrictMenuContent(districtExpanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = districtExpanded.value)
}
