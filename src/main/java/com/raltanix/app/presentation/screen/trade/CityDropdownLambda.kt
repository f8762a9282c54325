/*
 * Draws a read-only city picker inside an exposed dropdown box: a text field that anchors the menu
 * and shows the chosen city and any validation error, plus a height-capped menu whose items come
 * from CityDropdownMenuContent2 and the current city list. The city, the district, the touched
 * flags and the expansion all live in MutableState owned by the caller. The only thing kept here
 * is a remembered dismiss lambda.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import app.text.TextProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.CityDropdownLambda(
    cityError: String?,
    fieldShape: Shape,
    fieldColors: TextFieldColors,
    receiverCity: MutableState<String>,
    receiverProvince: MutableState<String>,
    textProvider: TextProvider,
    cityExpanded: MutableState<Boolean>,
    currentCities: List<String>,
    cityTouched: MutableState<Boolean>,
    districtTouched: MutableState<Boolean>,
    receiverDistrict: MutableState<String>
) {
    // The field stays disabled until a province is chosen, and a whitespace-only province such as
    // " " counts as none.
    val cityEnabled = receiverProvince.value.isNotBlank()
    // With readOnly set and an empty onValueChange, typing cannot change the shown city; only code
    // that writes receiverCity.value can.
    TextField(
        value = receiverCity.value,
        onValueChange = {},
        readOnly = true,
        enabled = cityEnabled,
        label = { RequiredLabel(textProvider) },
        trailingIcon = { CityArrowIcon(cityExpanded)() },
        isError = cityError != null,
        supportingText = cityError?.let { { SmallTextContent(it)() } },
        singleLine = true,
        modifier = Modifier
            .menuAnchor()
            .fillMaxWidth(),
        shape = fieldShape,
        colors = fieldColors
    )

    // remember has no keys here, so the first lambda, and the cityExpanded it captured, is reused
    // on every recomposition.
    val cityOnDismiss = remember {
        { CollapseCityMenuAction(cityExpanded) }
    }
    // heightIn caps the menu at 300 dp tall, however many cities currentCities holds.
    ExposedDropdownMenu(
        expanded = cityExpanded.value,
        onDismissRequest = cityOnDismiss,
        modifier = Modifier.heightIn(max = 300.dp)
    ) {
        CityDropdownMenuContent2(
            currentCities,
            receiverCity,
            cityTouched,
            districtTouched,
            receiverDistrict,
            cityExpanded
        )
    }
}
