/*
 * Emits one dropdown menu item per entry in habitatTypeOptions. Each item shows the option's text,
 * and a click runs a HabitatOptionSelectAction built from that option and both state holders.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.HabitatDropdownContent2(
    habitatType: MutableState<String>,
    showHabitatDropdown: MutableState<Boolean>
) {
    habitatTypeOptions.forEach { option ->
        DropdownMenuItem(
            text = { OptionTextContent(option)() },
            onClick = remember(habitatType, option) {
                // Keyed on habitatType and option, so the same action object survives
                // recomposition until either of them changes.
                HabitatOptionSelectAction(
                    option = option,
                    habitatType = habitatType,
                    showHabitatDropdown = showHabitatDropdown
                )
            }
        )
    }
}
