/*
 * Renders the city picker inside an exposed dropdown box as a read-only outlined field plus a
 * menu. cityExpanded links the two: CityDropdownContent shows it in the trailing icon, the menu
 * opens while it is true, and CollapseCityAction clears it on dismiss. The menu items come from
 * CityMenuContent, which gets province to pick the list and city, district and cityExpanded to
 * update on selection.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Needed because the Material 3 exposed dropdown APIs used here are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class CityDropdownBoxContent(
    private val city: MutableState<String>,
    private val cityExpanded: MutableState<Boolean>,
    private val province: MutableState<String>,
    private val district: MutableState<String>,
    private val textProvider: TextProvider
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // menuAnchor and ExposedDropdownMenu are members of ExposedDropdownMenuBoxScope, so they
        // are only reachable inside this receiver block.
        with(scope) {
            // Read-only field; the value only changes through the menu.
            OutlinedTextField(
                value = city.value,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = { ProfileTitleText(textProvider) },
                placeholder = { PlaceholderText(textProvider.cityLabel())() },
                trailingIcon = { CityDropdownContent(cityExpanded) },
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = ThemeColors.Surface,
                    unfocusedContainerColor = ThemeColors.Surface,
                    focusedBorderColor = ThemeColors.Primary,
                    unfocusedBorderColor = ThemeColors.Border,
                    focusedLabelColor = ThemeColors.Primary
                )
            )
            // A new CityMenuContent is built on each composition of this content, so the items
            // always reflect the current province value.
            ExposedDropdownMenu(
                expanded = cityExpanded.value,
                onDismissRequest = remember { CollapseCityAction(cityExpanded) },
                content = { CityMenuContent(province, city, district, cityExpanded)(this) }
            )
        }
    }
}
