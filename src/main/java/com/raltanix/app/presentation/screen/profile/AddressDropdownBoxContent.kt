/*
 * Draws one address picker inside an exposed dropdown menu box scope. It is a read-only text field
 * that shows the value state and is anchored to the menu. Choices are made only through the menu
 * content, which receives the menu's column scope and is expected to write the value and close the
 * menu.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** The address form's province and district pickers, in the form of [CityDropdownBoxContent]: a read-only field over [menu]. */
@OptIn(ExperimentalMaterial3Api::class)
internal class AddressDropdownBoxContent(
    private val value: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val label: String,
    private val placeholder: String?,
    private val trailingIcon: @Composable () -> Unit,
    private val onDismiss: () -> Unit,
    private val menu: @Composable (ColumnScope) -> Unit,
) {
    /**
     * This must be called from an ExposedDropdownMenuBox content block, because menuAnchor and
     * ExposedDropdownMenu exist only in that scope.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // with(scope) makes the box scope's menuAnchor and ExposedDropdownMenu available to the
        // calls below.
        with(scope) {
            // onValueChange ignores typing, so the text changes only when the menu writes to the
            // value state. menuAnchor ties the menu's position and toggling to this field. The
            // placeholder slot is filled only when a placeholder text was given.
            OutlinedTextField(
                value = value.value,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = { ProfileLabelText(label) },
                placeholder = placeholder?.let { { PlaceholderText(it)() } },
                trailingIcon = trailingIcon,
            )
            // Whether the menu is open comes from the shared expanded state, and dismissal is left
            // to the caller's handler.
            ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = onDismiss, content = { menu(this) })
        }
    }
}
