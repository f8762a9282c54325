package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.text.TextProvider
import com.raltanix.app.data.local.RegionData

/** The address form's province picker, in the form of [CityDropdownBoxContent]: picking one clears city and district. */
@OptIn(ExperimentalMaterial3Api::class)
internal class ProvinceDropdownBoxContent(
    private val province: MutableState<String>,
    private val provinceExpanded: MutableState<Boolean>,
    private val city: MutableState<String>,
    private val district: MutableState<String>,
    private val textProvider: TextProvider,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            OutlinedTextField(
                value = province.value,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = { ProfileLabelText(textProvider.provinceLabel()) },
                placeholder = { PlaceholderText(textProvider.provincePlaceholder())() },
                trailingIcon = { ProvinceDropdownContent(provinceExpanded) },
            )
            ExposedDropdownMenu(
                expanded = provinceExpanded.value,
                onDismissRequest = remember { ProvinceExpandedResetAction(provinceExpanded) },
            ) {
                for (name in RegionData.provinces) {
                    DropdownMenuItem(
                        text = { ProfileLabelText(name) },
                        onClick = remember(province, name) { ProvinceResetAction(name, province, city, district, provinceExpanded) },
                    )
                }
            }
        }
    }
}

/** The address form's district picker: the districts of the chosen province and city. */
@OptIn(ExperimentalMaterial3Api::class)
internal class DistrictDropdownBoxContent(
    private val district: MutableState<String>,
    private val districtExpanded: MutableState<Boolean>,
    private val province: MutableState<String>,
    private val city: MutableState<String>,
    private val textProvider: TextProvider,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        with(scope) {
            OutlinedTextField(
                value = district.value,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = { ProfileLabelText(textProvider.districtLabel()) },
                trailingIcon = { DistrictDropdownContent(districtExpanded)() },
            )
            ExposedDropdownMenu(
                expanded = districtExpanded.value,
                onDismissRequest = remember { CollapseDistrictAction(districtExpanded) },
                content = { DistrictMenuContent(province, city, district, districtExpanded)(this) },
            )
        }
    }
}
