package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider

/**
 * Wraps the province picker's field and menu. All selection and touched state lives in the passed
 * MutableStates, so the caller owns it and sees every change.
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
    /**
     * Must run inside an ExposedDropdownMenuBox content block, whose scope is passed in to anchor
     * the field and host the menu.
     */
    @Composable
    operator fun invoke(
        ExposedDropdownMenuBox: ExposedDropdownMenuBoxScope,
    ) {
        // Read-only with a no-op onValueChange, so the province text changes only through the menu
        // items.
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
        // Remembered so the same dismiss lambda is passed on every recomposition; it reads the
        // state only when invoked.
        val dismissMenu = remember { { provinceExpanded.value = false } }
        ExposedDropdownMenuBox.ExposedDropdownMenu(
            expanded = provinceExpanded.value,
            onDismissRequest = dismissMenu,
            content = {
                ProvinceMenuItems(
                    receiverProvince = receiverProvince,
                    provinceTouched = provinceTouched,
                    cityTouched = cityTouched,
                    districtTouched = districtTouched,
                    receiverCity = receiverCity,
                    receiverDistrict = receiverDistrict,
                    provinceExpanded = provinceExpanded,
                )
            },
        )
    }
}
