/*
 * Renders a read-only district picker inside an exposed dropdown box: a text field shows the
 * current district and anchors a menu that lists each district. The expanded flag and the selected
 * district are MutableState objects owned by the caller. The text field, trailing icon, dismiss
 * action and item click actions all share those objects. Each menu item gets its own
 * DistrictClickAction, built from both states and that item's name.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider

@Composable
internal fun ExposedDropdownMenuBoxScope.DistrictDropdownContent(
    dropColors: TextFieldColors,
    receiverDistrict: MutableState<String>,
    s: TextProvider,
    districtExpanded: MutableState<Boolean>,
    districts: List<String>,
) {
    val selectedDistrict = receiverDistrict
    // onValueChange does nothing and readOnly is true, so the field never edits the value itself.
    // menuAnchor ties the menu's position to this field.
    TextField(
        value = selectedDistrict.value, onValueChange = {}, readOnly = true,
        label = { DistrictLabel(s) },
        trailingIcon = { DistrictMenuContent(districtExpanded) },
        modifier = Modifier.menuAnchor(),
        singleLine = true, shape = RoundedCornerShape(10.dp),
        colors = dropColors,
    )
    ExposedDropdownMenu(
        expanded = districtExpanded.value,
        onDismissRequest = remember { DistrictCollapseAction(districtExpanded) },
    ) {
        val districtList = districts; districtList.forEach { district ->
            val onClick = remember(selectedDistrict, districtExpanded, district) { DistrictClickAction(selectedDistrict, districtExpanded, district) }
            DropdownMenuItem(text = { Text(district) }, onClick = onClick)
        }
    }
}
