package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// One menu item per value type; picking one stores it and closes the dropdown.
fun valueTypeDropdownContent(
    valueType: MutableState<String>,
    showValueDropdown: MutableState<Boolean>
): @Composable (ColumnScope) -> Unit = {
    for (option in valueTypeOptions) {
        // Items follow the order of valueTypes. The stored value is the option text itself, so the
        // label shown and the value kept are identical.
        DropdownMenuItem(
            text = { Text(option) },
            onClick = {
                valueType.value = option
                showValueDropdown.value = false
            }
        )
    }
}
