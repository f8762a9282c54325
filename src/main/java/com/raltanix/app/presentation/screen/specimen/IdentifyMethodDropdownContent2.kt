/*
 * Builds the body of an exposed dropdown for the identification method: a read-only text field
 * anchored to the menu, followed by the menu itself. The field shows identifyMethod's current
 * value, takes its label from s and its trailing icon from showIdentifyMethodDropdown. The menu is
 * open while that flag is true. Selection and dismissal are handed to IdentifyMethodMenuContent
 * and HideIdentifyMethodDropdownAction, which receive the same state holders.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.text.SpecimenFormState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.IdentifyMethodDropdownContent2(
    identifyMethod: MutableState<String>,
    s: SpecimenFormState,
    showIdentifyMethodDropdown: MutableState<Boolean>
) {
    TextField(
        value = identifyMethod.value,
        onValueChange = IgnoreStringAction,
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        readOnly = true,
        textStyle = TextStyle(fontSize = 13.sp),
        label = { TitleContent(s)() },
        trailingIcon = { IdentifyMethodDropdownContent(showIdentifyMethodDropdown)() },
        singleLine = true,
        shape = RoundedCornerShape(10),
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            focusedContainerColor = ColorOnSurface,
            unfocusedContainerColor = ColorOnSurface,
            focusedIndicatorColor = ColorPrimary,
            unfocusedIndicatorColor = ColorSecondary
        )
    )
    ExposedDropdownMenu(
        expanded = showIdentifyMethodDropdown.value,
        onDismissRequest = remember {
            HideIdentifyMethodDropdownAction(showIdentifyMethodDropdown)
        }
    ) {
        // The returned composable lambda is invoked directly with the menu's ColumnScope, the
        // current composer and 0 as its last argument.
        IdentifyMethodMenuContent(
            identifyMethod = identifyMethod,
            showIdentifyMethodDropdown = showIdentifyMethodDropdown,
            s = s
        )(this, currentComposer, 0)
    }
}
