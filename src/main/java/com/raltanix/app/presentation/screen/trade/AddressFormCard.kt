/*
 * Builds the receiver address card: a title row, name and phone fields, province and city
 * dropdowns side by side, a district field, and a multi-line detail field with a hint beneath it.
 * The caller holds the name, phone and detail text and receives edits through change callbacks.
 * Province, city and district are MutableState objects that the dropdown helpers and the district
 * field write directly. Every edit also sets the matching touched flag, which the caller can use
 * to decide when errors appear. A non-null error string puts its field in error state and shows as
 * supporting text, and the city list is derived from the current province.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors.AccentColor
import com.raltanix.app.presentation.theme.ThemeColors.CardTitleColor
import com.raltanix.app.presentation.theme.ThemeColors.HintTextColor
import app.text.TextProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.AddressFormCard(
    receiverName: String, onReceiverNameChange: (String) -> Unit, nameError: String?,
    receiverPhone: String, onReceiverPhoneChange: (String) -> Unit, phoneError: String?,
    receiverProvince: MutableState<String>, provinceError: String?,
    receiverCity: MutableState<String>, cityError: String?,
    receiverDistrict: MutableState<String>,
    receiverDetail: String, onReceiverDetailChange: (String) -> Unit, detailError: String?,
    nameTouched: MutableState<Boolean>, phoneTouched: MutableState<Boolean>,
    provinceTouched: MutableState<Boolean>, cityTouched: MutableState<Boolean>,
    districtTouched: MutableState<Boolean>, detailTouched: MutableState<Boolean>,
    fieldShape: RoundedCornerShape, fieldColors: TextFieldColors, s: TextProvider
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(2131165334), contentDescription = null, modifier = Modifier.size(18.dp), tint = AccentColor)
            Spacer(Modifier.width(6.dp))
            Text(s.receiverAddressTitle(), color = CardTitleColor, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(12.dp))
        // The caller's callback runs first, then the touched flag is set. When nameError is null
        // the supporting slot is null, so no empty error line is shown.
        TextField(value = receiverName, onValueChange = { onReceiverNameChange(it); nameTouched.value = true }, modifier = Modifier.fillMaxWidth(), label = { Text(s.receiverNameLabel()) }, supportingText = if (nameError != null) { { Text(nameError) } } else null, isError = nameError != null, singleLine = true, shape = fieldShape, colors = fieldColors)
        Spacer(Modifier.height(8.dp))
        // KeyboardType.Phone only selects the on-screen keyboard and filters nothing, so bad input
        // shows up only through phoneError.
        TextField(value = receiverPhone, onValueChange = { onReceiverPhoneChange(it); phoneTouched.value = true }, modifier = Modifier.fillMaxWidth(), label = { Text(s.receiverPhoneLabel()) }, supportingText = if (phoneError != null) { { Text(phoneError) } } else null, isError = phoneError != null, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true, shape = fieldShape, colors = fieldColors)
        Spacer(Modifier.height(8.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each dropdown keeps its own open state, remembered inside this Row and not shared
            // with the caller.
            val regionExpanded = remember { mutableStateOf(false) }

            // onExpandedChange flips the stored value and ignores the requested one, so each
            // trigger from the box toggles the menu.
            ExposedDropdownMenuBox(expanded = regionExpanded.value, onExpandedChange = { regionExpanded.value = !regionExpanded.value }, modifier = Modifier.weight(1f)) {
                // Besides the province state, the helper is given the city and district states and
                // their touched flags.
                ProvinceDropdownBox(provinceError, fieldShape, fieldColors, receiverProvince, s, regionExpanded, provinceTouched, cityTouched, districtTouched, receiverDistrict, receiverCity)
            }

            val cityExpanded = remember { mutableStateOf(false) }
            // Exact province match first, then the first province whose name starts with the entered text
            val cities = remember(receiverProvince.value) {
                // The lookup is keyed on the province text, so it reruns only when that text
                // changes. Example: an empty province matches no key exactly but matches every key
                // through startsWith, so the first entry in the map's iteration order supplies the
                // cities. Text that no key starts with gives an empty list.
                provinceCityMap()[receiverProvince.value]
                    ?: provinceCityMap().entries.firstOrNull { it.key.startsWith(receiverProvince.value) }?.value
                    ?: emptyList()
            }

            ExposedDropdownMenuBox(expanded = cityExpanded.value, onExpandedChange = { cityExpanded.value = !cityExpanded.value }, modifier = Modifier.weight(1f)) {
                // The city helper also receives the province, the district state, the district
                // touched flag and the computed cities.
                CityDropdownLambda(cityError, fieldShape, fieldColors, receiverCity, receiverProvince, s, cityExpanded, cities, cityTouched, districtTouched, receiverDistrict)
            }
        }
        Spacer(Modifier.height(8.dp))

        // District takes no error parameter, so it never shows an error, and it writes the shared
        // state directly instead of going through a callback.
        TextField(value = receiverDistrict.value, onValueChange = { receiverDistrict.value = it; districtTouched.value = true }, modifier = Modifier.fillMaxWidth(), label = { Text(s.districtLabel()) }, singleLine = true, shape = fieldShape, colors = fieldColors)
        Spacer(Modifier.height(8.dp))

        // Detail is the only multi-line field, showing two to three lines.
        TextField(value = receiverDetail, onValueChange = { onReceiverDetailChange(it); detailTouched.value = true }, modifier = Modifier.fillMaxWidth(), label = { Text(s.detailAddressLabel()) }, placeholder = { Text(s.detailAddressPlaceholder()) }, supportingText = if (detailError != null) { { Text(detailError) } } else null, isError = detailError != null, singleLine = false, maxLines = 3, minLines = 2, shape = fieldShape, colors = fieldColors)

        Spacer(Modifier.height(4.dp))
        Text(s.detailAddressHint(), color = HintTextColor, fontSize = 12.sp)
    }
}
