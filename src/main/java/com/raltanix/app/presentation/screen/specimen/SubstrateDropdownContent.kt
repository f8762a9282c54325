/*
 * Draws an exposed dropdown's trailing arrow, flipped whenever the shared boolean state changes,
 * because reading it here recomposes the icon.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SubstrateDropdownContent(showSubstrateDropdown: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = showSubstrateDropdown.value)
}
