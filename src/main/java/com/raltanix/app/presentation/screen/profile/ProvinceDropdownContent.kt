/*
 * Draws only the trailing arrow icon of the province dropdown from the shared expanded flag;
 * reading the flag's value during composition makes the icon redraw when it changes, and it never
 * writes the flag.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProvinceDropdownContent(provinceExpanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = provinceExpanded.value)
}
