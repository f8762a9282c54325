/*
 * Renders an address entry form whose fields all read from and write to MutableState objects
 * passed in by the caller, so the caller owns the data and each edit triggers recomposition.
 * Receiver name, phone and detail are text fields that write every keystroke straight into their
 * state. Province, city and district are exposed dropdowns, each with its own expanded flag.
 * Picking a province goes through ProvinceResetAction, which is also given the city and district
 * state. The city and district menus in turn receive the province (and city) state they build
 * from.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.presentation.screen.profile.ProfileScreen.ProfileTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeTitles.TitleText
import app.text.TextProvider
import com.raltanix.app.data.local.RegionData

/**
 * Keeps no state of its own: all nine MutableState references are shared with the caller, and s
 * supplies the title, label and placeholder strings.
 */
class AddressFormContent(
    private val s: TextProvider,
    private val receiverName: MutableState<String>,
    private val receiverPhone: MutableState<String>,
    private val detail: MutableState<String>,
    private val provinceExpanded: MutableState<Boolean>,
    private val province: MutableState<String>,
    private val city: MutableState<String>,
    private val district: MutableState<String>,
    private val cityExpanded: MutableState<Boolean>,
    private val districtExpanded: MutableState<Boolean>
) {
    /**
     * ExposedDropdownMenuBox is experimental Material3 API, so the opt-in is needed for this
     * method to compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(p1: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = (20).dp, vertical = (16).dp)
        ) {
            val title = s.addressTitle()
            TitleText(title)
            Spacer(modifier = Modifier.height((12).dp))
            // Edits go into receiverName untrimmed and unvalidated; any checking has to happen
            // wherever the state is read.
            ProfileTextField(
                value = receiverName.value,
                onValueChange = { receiverName.value = it },
                label = s.receiverNameLabel(),
                placeholder = s.receiverNamePlaceholder(),
                modifier = Modifier.fillMaxWidth(),
                keyboardType = KeyboardType.Text
            )
            Spacer(modifier = Modifier.height((12).dp))
            // KeyboardType.Phone only picks the soft keyboard layout; nothing here stops non-digit
            // text from reaching receiverPhone.
            ProfileTextField(
                value = receiverPhone.value,
                onValueChange = { receiverPhone.value = it },
                label = s.receiverPhoneLabel(),
                placeholder = s.receiverPhonePlaceholder(),
                modifier = Modifier.fillMaxWidth(),
                keyboardType = KeyboardType.Phone
            )
            Spacer(modifier = Modifier.height((12).dp))
            // Province and city pickers share one row
            Row(horizontalArrangement = Arrangement.spacedBy((12).dp)) {
                // Both boxes use weight(1f), so they split the row width equally after the 12dp
                // gap.
                ExposedDropdownMenuBox(
                    expanded = provinceExpanded.value,
                    onExpandedChange = { provinceExpanded.value = it },
                    modifier = Modifier.weight(1f)
                ) {
                    // With no keys, remember builds ProvinceExpandedResetAction once and keeps the
                    // instance across recompositions, bound to the provinceExpanded passed at
                    // first composition.
                    AddressDropdownBoxContent(
                        province, provinceExpanded, s.provinceLabel(), s.provincePlaceholder(),
                        { ProvinceDropdownContent(provinceExpanded) }, remember { ProvinceExpandedResetAction(provinceExpanded) },
                    ) {
                        // One menu item per RegionData.provinces entry, in list order; an empty
                        // list leaves the menu with no items.
                        for (name in RegionData.provinces) {
                            // The click action is keyed on province and name, so it is rebuilt
                            // only when either changes. It also receives city and district, so
                            // choosing a province can act on those downstream values.
                            DropdownMenuItem(
                                text = { ProfileLabelText(name) },
                                onClick = remember(province, name) { ProvinceResetAction(name, province, city, district, provinceExpanded) },
                            )
                        }
                    }(this)
                }
                ExposedDropdownMenuBox(
                    expanded = cityExpanded.value,
                    onExpandedChange = { cityExpanded.value = it },
                    modifier = Modifier.weight(1f)
                ) {
                    // The whole city box is delegated to CityDropdownBoxContent, which is also
                    // given province and district so its choices can depend on them.
                    CityDropdownBoxContent(city, cityExpanded, province, district, s)(this)
                }
            }
            Spacer(modifier = Modifier.height((12).dp))
            // Uses full width below the province/city row rather than a weight share.
            ExposedDropdownMenuBox(
                expanded = districtExpanded.value,
                onExpandedChange = { districtExpanded.value = it },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Unlike the province box, no placeholder is passed (null). CollapseDistrictAction
                // is remembered once, and the menu items come from DistrictMenuContent built on
                // province, city and district.
                AddressDropdownBoxContent(
                    district, districtExpanded, s.districtLabel(), null, { DistrictDropdownContent(districtExpanded)() },
                    remember { CollapseDistrictAction(districtExpanded) }, { DistrictMenuContent(province, city, district, districtExpanded)(it) },
                )(this)
            }
            Spacer(modifier = Modifier.height((12).dp))
            // No keyboardType is passed here, unlike the two fields above.
            ProfileTextField(
                value = detail.value,
                onValueChange = { detail.value = it },
                label = s.detailAddressLabel(),
                placeholder = s.detailAddressPlaceholder(),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
