/*
 * Renders the receiver form inside the caller's column: a header row, text fields for name, phone
 * and address, three side-by-side region pickers, a save checkbox and a footer note. Every value
 * and touched flag is a MutableState owned by the caller, and each edit writes the new value and
 * sets the matching touched flag. Validation messages come in ready-made through errors. City and
 * district options are looked up from RegionData using the current province and city. The picker
 * helpers receive the shared field colours, their own expanded state and the downstream values and
 * touched flags.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.data.local.RegionData
import com.raltanix.app.presentation.theme.ThemeColors

// Card body of the receiver form: name, phone, province/city/district pickers, address and save option.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ReceiverFormCardContent(
    formState: TextProvider,
    errors: BindingErrors,
    receiverName: MutableState<String>,
    nameTouched: MutableState<Boolean>,
    receiverPhone: MutableState<String>,
    phoneTouched: MutableState<Boolean>,
    provinceTouched: MutableState<Boolean>,
    receiverProvince: MutableState<String>,
    cityTouched: MutableState<Boolean>,
    districtTouched: MutableState<Boolean>,
    receiverCity: MutableState<String>,
    receiverDistrict: MutableState<String>,
    receiverAddress: MutableState<String>,
    addressTouched: MutableState<Boolean>,
    saveToProfile: MutableState<Boolean>,
) {
    // Only the header and footer texts carry fixed sizes and colours here; the editable fields
    // take their styling from buildFormField and fieldColors.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = formState.confirmButtonText(),
                color = ThemeColors.TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A weighted spacer inside the Row takes all leftover width, so the second text sits
            // at the right edge and the first keeps its natural width until it has to ellipsize.
            Spacer(Modifier.weight(1f))
            Text(
                text = formState.text152(),
                color = ThemeColors.TextSecondary,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Spacer(Modifier.height(12.dp))

        // The touched flag is set on every keystroke, not just the first, and nothing in this
        // function ever clears it.
        buildFormField(
            value = receiverName.value,
            onValueChange = {
                receiverName.value = it
                nameTouched.value = true
            },
            label = "${formState.text243()} *",
            errorText = errors.name,
            keyboardType = KeyboardType.Text,
        )
        Spacer(Modifier.height(8.dp))
        // Same value-plus-touched pattern as the name field, with the phone keyboard and a
        // placeholder hint.
        buildFormField(
            value = receiverPhone.value,
            onValueChange = {
                receiverPhone.value = it
                phoneTouched.value = true
            },
            label = "${formState.phoneLabel()} *",
            placeholder = formState.text125(),
            errorText = errors.phone,
            keyboardType = KeyboardType.Phone,
        )
        Spacer(Modifier.height(8.dp))

        // Built once per composition and passed to all three pickers, so their containers and
        // borders share the same colours.
        val fieldColors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = ThemeColors.Surface,
            unfocusedContainerColor = ThemeColors.Surface,
            focusedBorderColor = ThemeColors.Primary,
            unfocusedBorderColor = ThemeColors.Border,
        )
        // Three Boxes each weighted 1f with 6 dp gaps split the row into equal thirds.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The expanded state is remembered locally, so it survives recomposition but is never
            // seen by the caller.
            val provinceExpanded = remember { mutableStateOf(false) }
            Box(Modifier.weight(1f)) {
                // Only a close event (it == false) marks the province as touched, whether a value
                // was picked or the menu was dismissed; opening the menu does not.
                ExposedDropdownMenuBox(
                    expanded = provinceExpanded.value,
                    onExpandedChange = {
                        provinceExpanded.value = it
                        if (!it) provinceTouched.value = true
                    },
                ) {
                    // ProvinceDropdownBox is called with the arguments, and its result is then
                    // invoked with this, the ExposedDropdownMenuBox scope.
                    ProvinceDropdownBox(fieldColors, receiverProvince, formState, provinceExpanded, provinceTouched, cityTouched, districtTouched, receiverCity, receiverDistrict)(this)
                }
            }

            val cityExpanded = remember { mutableStateOf(false) }
            // Keyed on the province value, so the list is fetched again only when the province
            // changes, not on every recomposition.
            val cities = remember(receiverProvince.value) {
                RegionData.getCities(receiverProvince.value)
            }
            Box(Modifier.weight(1f)) {
                ExposedDropdownMenuBox(
                    expanded = cityExpanded.value,
                    onExpandedChange = {
                        if (cities.isNotEmpty()) {
                            cityExpanded.value = it
                            if (!it) cityTouched.value = true
                        }
                    },
                ) {
                    CityDropdownContent(fieldColors, receiverCity, formState, cityExpanded, cities, cityTouched, districtTouched, receiverDistrict)
                }
            }

            val districtExpanded = remember { mutableStateOf(false) }
            // Keyed on both province and city, so changing either one triggers a fresh district
            // lookup.
            val districts = remember(receiverProvince.value, receiverCity.value) {
                RegionData.getDistricts(receiverProvince.value, receiverCity.value)
            }
            Box(Modifier.weight(1f)) {
                ExposedDropdownMenuBox(
                    expanded = districtExpanded.value,
                    onExpandedChange = {
                        if (districts.isNotEmpty()) {
                            districtExpanded.value = it
                            if (!it) districtTouched.value = true
                        }
                    },
                ) {
                    // Unlike the other two pickers, this helper gets no touched flags, so
                    // districtTouched is set only by the close branch above.
                    DistrictDropdownContent(fieldColors, receiverDistrict, formState, districtExpanded, districts)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // The field starts at two lines and grows to at most three before its content scrolls.
        buildFormField(
            value = receiverAddress.value,
            onValueChange = {
                receiverAddress.value = it
                addressTouched.value = true
            },
            label = "${formState.text326()} *",
            placeholder = formState.text567(),
            errorText = errors.address,
            maxLines = 3,
            minLines = 2,
        )
        Spacer(Modifier.height(8.dp))
        // Modifier order matters here: the clip and border apply to the outer bounds, and the
        // padding that follows keeps the checkbox and label inside the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, ThemeColors.Border, RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No touched flag is tied to this option; its state is written straight to
            // saveToProfile.
            Checkbox(
                checked = saveToProfile.value,
                onCheckedChange = { saveToProfile.value = it },
                colors = CheckboxDefaults.colors(checkedColor = ThemeColors.Primary),
            )
            Spacer(Modifier.width(4.dp))
            // The weight gives the label all the width left after the checkbox, so long text
            // ellipsizes on one line instead of pushing the row wider.
            Text(
                text = formState.text363(),
                modifier = Modifier.weight(1f),
                color = ThemeColors.TextPrimary,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Spacer(Modifier.height(8.dp))
        // The footer note is limited to a single line and ellipsized if it is too long.
        Text(
            text = formState.text309(),
            color = ThemeColors.TextSecondary,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
