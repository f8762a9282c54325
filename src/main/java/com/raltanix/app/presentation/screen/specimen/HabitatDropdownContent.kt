/*
 * Draws the standard exposed-dropdown arrow icon, which points according to showHabitatDropdown's
 * current value; it reads that state but never changes it.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HabitatDropdownContent(showHabitatDropdown: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = showHabitatDropdown.value)
}
