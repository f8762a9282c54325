/*
 * Reads the shared dropdown state's value during composition, so the arrow recomposes whenever
 * that state changes, including when HideIdentifyMethodDropdownAction sets it false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Trailing arrow icon of the identify-method dropdown.
class IdentifyMethodDropdownContent(
    private val showIdentifyMethodDropdown: MutableState<Boolean>
) {

    /**
     * The opt-in is required because ExposedDropdownMenuDefaults is marked experimental in
     * Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = showIdentifyMethodDropdown.value)
    }
}
