/*
 * Draws the standard Material 3 exposed-dropdown trailing arrow, whose direction follows the
 * shared dropdown-expanded flag.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueDropdownContent(
    showValueDropdown: MutableState<Boolean>,
) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = showValueDropdown.value)
}
