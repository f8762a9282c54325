/*
 * Draws a read-only city field anchored to an exposed dropdown menu that lists the given cities.
 * The field shows receiverCity, and its trailing icon follows cityExpanded, the same flag that
 * opens and closes the menu. Picking an entry writes the city, marks it touched, clears the
 * district state and collapses the menu.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.TextProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.CityDropdownContent(
    dropColors: TextFieldColors,
    receiverCity: androidx.compose.runtime.MutableState<String>,
    s: TextProvider,
    cityExpanded: androidx.compose.runtime.MutableState<Boolean>,
    cities: List<String>,
    cityTouched: androidx.compose.runtime.MutableState<Boolean>,
    districtTouched: androidx.compose.runtime.MutableState<Boolean>,
    receiverDistrict: androidx.compose.runtime.MutableState<String>
) {
    // The empty onValueChange and readOnly block typing, so the value changes only through menu
    // picks; menuAnchor ties the menu's position to this field.
    OutlinedTextField(
        value = receiverCity.value,
        onValueChange = {},
        modifier = Modifier.menuAnchor(),
        readOnly = true,
        label = { Text(s.cityLabel()) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = cityExpanded.value) },
        singleLine = true,
        shape = RoundedCornerShape(10),
        colors = dropColors
    )
    // Tapping outside only collapses the menu and leaves the current city as it was.
    ExposedDropdownMenu(
        expanded = cityExpanded.value,
        onDismissRequest = { cityExpanded.value = false }
    ) {
        cities.forEach { city ->
            DropdownMenuItem(
                text = { Text(city) },
                onClick = {
                    receiverCity.value = city
                    cityTouched.value = true
                    // A new city invalidates the chosen district
                    districtTouched.value = false
                    receiverDistrict.value = ""
                    cityExpanded.value = false
                }
            )
        }
    }
}
