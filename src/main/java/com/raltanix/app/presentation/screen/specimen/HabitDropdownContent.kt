/*
 * Returns a composable lambda that draws the standard Material 3 dropdown trailing arrow, expanded
 * whenever the shared showHabitDropdown state holds true.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal fun habitDropdownContent(showHabitDropdown: MutableState<Boolean>): @Composable () -> Unit = {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = showHabitDropdown.value)
}
