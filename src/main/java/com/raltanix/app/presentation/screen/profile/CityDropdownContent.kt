/*
 * Draws the trailing arrow icon of an exposed dropdown menu, reading the shared city-expanded flag
 * so the icon follows whether the menu is open or closed.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CityDropdownContent(cityExpanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(
        expanded = cityExpanded.value
    )
}
