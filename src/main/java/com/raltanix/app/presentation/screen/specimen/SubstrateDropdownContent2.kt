/*
 * Emits one menu item per substrateTypeOptions entry; choosing one stores it in substrateType and
 * sets showSubstrateDropdown to false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.SubstrateDropdownContent2(
    substrateType: MutableState<String>,
    showSubstrateDropdown: MutableState<Boolean>
) {
    substrateTypeOptions.forEach { option ->
        val action = remember(substrateType, option) { { substrateType.value = option; showSubstrateDropdown.value = false } }
        DropdownMenuItem(
            { OptionTextContent(option)() },
            action,
        )
    }
}
