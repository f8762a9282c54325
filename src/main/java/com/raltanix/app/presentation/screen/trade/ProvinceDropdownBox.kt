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
    // The field is read-only and ignores typing, so the province changes only through the menu.
    // Supporting text and the error state appear only while provinceError is non-null.
    OutlinedTextField(
        value = receiverProvince.value,
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { RequiredLabelRenderer(sellButton) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = provinceExpanded.value) },
        supportingText = provinceError?.let { { TextContentLambda(it) } },
        isError = provinceError != null,
        singleLine = true,
        shape = fieldShape,
        colors = fieldColors
    )
    // The 300dp height cap makes a long list scroll inside the menu.
    ExposedDropdownMenu(
        expanded = provinceExpanded.value,
        onDismissRequest = remember { { provinceExpanded.value = false } },
        modifier = Modifier.heightIn(max = 300.dp)
    ) {
        ProvinceDropdownContent(
            receiverProvince, provinceTouched, cityTouched, districtTouched,
            receiverDistrict, provinceExpanded, receiverCity
        )
    }
}
