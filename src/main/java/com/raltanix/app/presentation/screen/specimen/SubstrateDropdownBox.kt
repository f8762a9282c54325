/*
 * Builds a substrate picker. A read-only outlined field shows the current substrateType and
 * anchors an exposed dropdown whose visibility is the shared showSubstrateDropdown flag. Picking
 * an item updates the value and closes the menu.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.SpecimenFormState

@Composable
fun ExposedDropdownMenuBoxScope.SubstrateDropdownBox(
    substrateType: MutableState<String>,
    s: SpecimenFormState,
    showSubstrateDropdown: MutableState<Boolean>
) {
    OutlinedTextField(
        value = substrateType.value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        readOnly = true,
        label = { Text(s.substrateTypeHint()) },
        trailingIcon = { SubstrateDropdownContent(showSubstrateDropdown) },
        shape = RoundedCornerShape(10.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = ThemeColors.FieldContainer,
            unfocusedContainerColor = ThemeColors.FieldContainer,
            focusedBorderColor = ThemeColors.FocusedBorder,
            unfocusedBorderColor = ThemeColors.UnfocusedBorder
        )
    )
    ExposedDropdownMenu(
        expanded = showSubstrateDropdown.value,
        onDismissRequest = remember { DismissSubstrateDropdownAction(showSubstrateDropdown) }
    ) {
        SubstrateDropdownContent2(substrateType, showSubstrateDropdown)
    }
}
