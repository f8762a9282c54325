/*
 * Renders the value-type picker inside an exposed dropdown box. A read-only field shows the
 * current choice, and a menu lists valueTypeOptions. Two shared states tie the parts together.
 * showValueDropdown decides whether the menu is open and which way the trailing arrow points,
 * while valueType holds the selected text. Picking an item writes both states, so the field
 * updates and the menu closes together.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

internal class ValueTypeDropdownContent2(
    private val valueType: MutableState<String>,
    private val showValueDropdown: MutableState<Boolean>,
    private val s: TextProvider,
) {
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    fun renderDropdown(receiver: ExposedDropdownMenuBoxScope) {
        val options = valueTypeOptions
        with(receiver) {
            OutlinedTextField(
                value = valueType.value, onValueChange = {}, readOnly = true,
                label = { Text(s.valueTypeLabel()) },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(showValueDropdown.value) },
                modifier = Modifier.fillMaxWidth().menuAnchor(),
                shape = RoundedCornerShape(10.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = ThemeColors.FieldBackground,
                    unfocusedContainerColor = ThemeColors.FieldBackground,
                    focusedBorderColor = ThemeColors.Primary,
                    unfocusedBorderColor = ThemeColors.BorderColor,
                ),
            )
            // Dismissing only closes the menu and keeps the previous choice.
            ExposedDropdownMenu(expanded = showValueDropdown.value, onDismissRequest = { showValueDropdown.value = false }) {
                options.forEach { text -> DropdownMenuItem(text = { Text(text) }, onClick = { valueType.value = text; showValueDropdown.value = false }) }
            }
        }
    }
}
