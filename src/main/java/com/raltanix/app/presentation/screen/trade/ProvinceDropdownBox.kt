/*
 * Renders the province picker as a read-only text field anchored to an exposed dropdown menu.
 * There are two forms. One is an extension composable called inside ExposedDropdownMenuBox, which
 * adds error text and a height cap. The other is a class whose invoke receives the box scope
 * explicitly. Both read the chosen province and the expanded flag from shared MutableState and
 * pass the province, city, district and touched states to ProvinceDropdownContent, which is then
 * called with the menu's scope. The text field itself never edits any of these values.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextField

/**
 * Extension form for use inside ExposedDropdownMenuBox. A non-null provinceError both marks the
 * field as errored and becomes its supporting text, and sellButton supplies the required-field
 * label.
 */
@Composable
fun ExposedDropdownMenuBoxScope.ProvinceDropdownBox(
    provinceError: String?,
    fieldShape: RoundedCornerShape,
    fieldColors: TextFieldColors,
    receiverProvince: MutableState<String>,
    sellButton: TextProvider,
    provinceExpanded: MutableState<Boolean>,
    provinceTouched: MutableState<Boolean>,
    cityTouched: MutableState<Boolean>,
    districtTouched: MutableState<Boolean>,
    receiverDistrict: MutableState<String>,
    receiverCity: MutableState<String>
) {
    // The field is read-only and its onValueChange is empty, so the province changes only through
    // the menu. menuAnchor ties the menu's position and toggling to this field.
    OutlinedTextField(
        value = receiverProvince.value,
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { RequiredLabelRenderer(sellButton)() },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = provinceExpanded.value) },
        supportingText = provinceError?.let { { TextContentLambda(it)() } },
        isError = provinceError != null,
        singleLine = true,
        shape = fieldShape,
        colors = fieldColors
    )
    // Dismissing only clears the expanded flag. remember keeps one lambda across recompositions,
    // and the 300dp height cap makes a long province list scroll inside the menu.
    ExposedDropdownMenu(
        expanded = provinceExpanded.value,
        onDismissRequest = remember { { provinceExpanded.value = false } },
        modifier = Modifier.heightIn(max = 300.dp)
    ) {
        ProvinceDropdownContent(
            receiverProvince, provinceTouched, cityTouched, districtTouched,
            receiverDistrict, provinceExpanded, receiverCity
        )(this)
    }
}

/**
 * Class form whose invoke takes the box scope as a parameter rather than as a receiver. It shows
 * no error text, has no height cap and uses a fixed 10dp shape.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProvinceDropdownBox(
    private val dropColors: TextFieldColors,
    private val receiverProvince: MutableState<String>,
    private val s: TextProvider,
    private val provinceExpanded: MutableState<Boolean>,
    private val provinceTouched: MutableState<Boolean>,
    private val cityTouched: MutableState<Boolean>,
    private val districtTouched: MutableState<Boolean>,
    private val receiverCity: MutableState<String>,
    private val receiverDistrict: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        ExposedDropdownMenuBox: ExposedDropdownMenuBoxScope,
    ) {
        TextField(
            value = receiverProvince.value,
            modifier = with(ExposedDropdownMenuBox) { Modifier.menuAnchor() },
            shape = RoundedCornerShape(10.dp),
            colors = dropColors,
            label = {
                RequiredMarkComposable(s = s)
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = provinceExpanded.value)
            },
            onValueChange = {},
            readOnly = true,
            singleLine = true,
        )
        // Remembered so the dismiss callback stays the same instance across recompositions.
        val dismissMenu = remember { { provinceExpanded.value = false } }
        ExposedDropdownMenuBox.ExposedDropdownMenu(
            expanded = provinceExpanded.value,
            onDismissRequest = dismissMenu,
            content = {
                ProvinceDropdownContent(
                    receiverProvince = receiverProvince,
                    provinceTouched = provinceTouched,
                    cityTouched = cityTouched,
                    districtTouched = districtTouched,
                    receiverCity = receiverCity,
                    receiverDistrict = receiverDistrict,
                    provinceExpanded = provinceExpanded,
                )(this)
            },
        )
    }
}
