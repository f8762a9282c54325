/*
 * Composable that draws the Material 3 dropdown arrow from the shared expanded flag, so the arrow
 * flips as the menu opens and closes.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DistrictDropdownContent(
    private val districtExpanded: MutableState<Boolean>
) {
    /**
     * The opt-in is needed because ExposedDropdownMenuDefaults is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = districtExpanded.value)
    }
}
