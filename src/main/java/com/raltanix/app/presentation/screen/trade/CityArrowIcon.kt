/*
 * Shows the Material3 dropdown trailing arrow for the city field, with its direction taken from
 * the shared expanded flag.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class CityArrowIcon(
    private val cityExpanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Reading the flag's value during composition makes the arrow recompose whenever the flag
        // flips.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = cityExpanded.value)
    }
}
