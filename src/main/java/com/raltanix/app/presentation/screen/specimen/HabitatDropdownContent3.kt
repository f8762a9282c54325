/*
 * Renders the read-only habitat field and its dropdown menu inside an exposed dropdown box. The
 * field only displays habitatType. showHabitatDropdown drives both the trailing arrow and whether
 * the menu is open. The menu body is handed to HabitatDropdownContent2 with the same two states,
 * so the field and the menu share them.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.text.SpecimenFormState
import com.raltanix.app.presentation.theme.ThemeColors.InputContainerColor
import com.raltanix.app.presentation.theme.ThemeColors.InputFocusedBorderColor
import com.raltanix.app.presentation.theme.ThemeColors.InputUnfocusedBorderColor

/** 生境类型的只读输入框及其下拉菜单 */
@OptIn(ExperimentalMaterial3Api::class)
private class HabitatDropdownContent3(
        private val habitatType: MutableState<String>,
        private val s: SpecimenFormState,
    private val showHabitatDropdown: MutableState<Boolean>,
){
/**
 * Must be called from an ExposedDropdownMenuBox content lambda, because menuAnchor and
 * ExposedDropdownMenu are members of that scope.
 */
@Composable
operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
with(scope) {
        // onValueChange ignores typing, so the shown text changes only when something writes
        // habitatType; menuAnchor lets the menu position itself under this field.
        OutlinedTextField(
            value = habitatType.value,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(),
            readOnly = true,
            label = { Text(s.habitatTypeHint()) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showHabitatDropdown.value) },
            shape = RoundedCornerShape(10),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = InputContainerColor,
                unfocusedContainerColor = InputContainerColor,
                focusedBorderColor = InputFocusedBorderColor,
                unfocusedBorderColor = InputUnfocusedBorderColor,
            ),
        )
        // Remembered so the same dismiss lambda is passed on every recomposition; it closes the
        // menu by clearing the shared flag.
        val onDismiss = remember { { showHabitatDropdown.value = false } }
        ExposedDropdownMenu(
            expanded = showHabitatDropdown.value,
            onDismissRequest = onDismiss,
        ) {
            HabitatDropdownContent2(habitatType, showHabitatDropdown)
        }
    }
}
}
