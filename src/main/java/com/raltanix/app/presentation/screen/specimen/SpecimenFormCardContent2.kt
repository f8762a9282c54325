/*
 * Lays out one form card with a section title and four read-only picker fields: habitat and
 * substrate each on their own row, then growth habit and value type side by side. Each picker uses
 * two states owned by the caller: a Boolean that opens its menu and a String holding the chosen
 * option. This composable therefore keeps no state of its own. Tapping a field flips its Boolean,
 * and picking a menu item writes the option string and closes the menu. On the next recomposition
 * the field shows its text through formState, and an empty string means nothing is chosen, so the
 * field shows a hint instead.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.component.TitleText
import app.text.TextProvider

/**
 * 标本表单分组卡片内容2
 * 包含：生境类型、基质类型、生长习性、价值类型等下拉菜单
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpecimenFormCardContent2(
    formState: TextProvider,
    showHabitatDropdown: MutableState<Boolean>,
    habitatType: MutableState<String>,
    showSubstrateDropdown: MutableState<Boolean>,
    substrateType: MutableState<String>,
    showHabitDropdown: MutableState<Boolean>,
    growthHabit: MutableState<String>,
    showValueDropdown: MutableState<Boolean>,
    valueType: MutableState<String>,
) {
    // The 20dp horizontal and 16dp vertical padding frame all four pickers, and the column stacks
    // them top to bottom in the order written.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
    ) {
        TitleText(title = formState.habitatSectionTitle())
        Spacer(modifier = Modifier.height(14.dp))
        @Suppress("UNUSED_VARIABLE")
        val habitatOptions = habitatTypeOptions
        // The box toggles showHabitatDropdown when its anchor is tapped, and the DropdownMenu
        // below reads the same flag; both must stay keyed to one state, or the menu and the
        // trailing arrow would disagree.
        ExposedDropdownMenuBox(
            expanded = showHabitatDropdown.value,
            onExpandedChange = { showHabitatDropdown.value = it },
        ) {
            // Because the field is readOnly with a no-op onValueChange, a menu pick is the only
            // way to change habitatType, and menuAnchor ties the field to the box so its taps open
            // the menu beneath it. For example, with habitatType empty the field shows
            // formState.habitatTypeHint(); after an option is picked it shows
            // formState.selectedOptionText of that option, never the raw string directly.
            OutlinedTextField(
                value = if (habitatType.value.isEmpty()) formState.habitatTypeHint() else formState.selectedOptionText(
                    habitatType.value
                ),
                onValueChange = {},
                readOnly = true,
                enabled = true,
                singleLine = true,
                textStyle = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showHabitatDropdown.value) },
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                shape = RoundedCornerShape(8.dp),
            )

            // Dismissing the menu only clears the flag and leaves habitatType unchanged.
            DropdownMenu(
                expanded = showHabitatDropdown.value,
                onDismissRequest = { showHabitatDropdown.value = false },
            ) {
                // There is one item per entry of habitatTypeOptions, in list order. The option
                // text is both displayed and stored, so the stored value is exactly the menu
                // string. An empty list opens an empty menu.
                val options = habitatTypeOptions
                options.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                                style = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                            )
                        },
                        onClick = {
                            habitatType.value = option
                            showHabitatDropdown.value = false
                        },
                    )
                }
            }
        }
        // 12dp gaps separate the pickers, slightly tighter than the 14dp gap under the title.
        Spacer(modifier = Modifier.height(12.dp))
        ExposedDropdownMenuBox(
            expanded = showSubstrateDropdown.value,
            onExpandedChange = { showSubstrateDropdown.value = it },
        ) {
            // Unlike the other three fields, the substrate field formats a chosen value through
            // formState.selectedSubstrateText rather than selectedOptionText, so its display text
            // comes from a separate formState method.
            OutlinedTextField(
                value = if (substrateType.value.isEmpty()) formState.substrateTypeHint() else formState.selectedSubstrateText(
                    substrateType.value
                ),
                onValueChange = {},
                readOnly = true,
                enabled = true,
                singleLine = true,
                textStyle = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showSubstrateDropdown.value) },
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                shape = RoundedCornerShape(8.dp),
            )

            // This follows the same pattern as the habitat menu: dismissal only clears
            // showSubstrateDropdown, and an item click stores the option and closes the menu.
            DropdownMenu(
                expanded = showSubstrateDropdown.value,
                onDismissRequest = { showSubstrateDropdown.value = false },
            ) {
                // Options come from substrateTypeOptions, and each tap overwrites substrateType
                // with the tapped string, even when the current choice is picked again.
                val options = substrateTypeOptions
                options.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                                style = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                            )
                        },
                        onClick = {
                            substrateType.value = option
                            showSubstrateDropdown.value = false
                        },
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Growth habit and value type share this row. Each box gets weight 1f, so each takes half
        // the width left after the 10dp gap. The fillMaxWidth on each text field fills only its
        // own half, not the whole row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            ExposedDropdownMenuBox(
                expanded = showHabitDropdown.value,
                onExpandedChange = { showHabitDropdown.value = it },
                modifier = Modifier.weight(1f),
            ) {
                // Shows growthHabitHint while growthHabit is empty; as with habitat and value
                // type, a chosen value goes through selectedOptionText.
                OutlinedTextField(
                    value = if (growthHabit.value.isEmpty()) formState.growthHabitHint() else formState.selectedOptionText(
                        growthHabit.value
                    ),
                    onValueChange = {},
                    readOnly = true,
                    enabled = true,
                    singleLine = true,
                    textStyle = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showHabitDropdown.value) },
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                    shape = RoundedCornerShape(8.dp),
                )

                DropdownMenu(
                    expanded = showHabitDropdown.value,
                    onDismissRequest = { showHabitDropdown.value = false },
                ) {
                    // Each entry of growthHabitOptions becomes an item, and picking one writes
                    // growthHabit and clears showHabitDropdown.
                    val options = growthHabitOptions
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = option,
                                    style = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                                )
                            },
                            onClick = {
                                growthHabit.value = option
                                showHabitDropdown.value = false
                            },
                        )
                    }
                }
            }
            // This is the second half of the row, and its own showValueDropdown flag lets it open
            // independently of the growth habit menu.
            ExposedDropdownMenuBox(
                expanded = showValueDropdown.value,
                onExpandedChange = { showValueDropdown.value = it },
                modifier = Modifier.weight(1f),
            ) {
                // Shows valueTypeHint until valueType holds a choice.
                OutlinedTextField(
                    value = if (valueType.value.isEmpty()) formState.valueTypeHint() else formState.selectedOptionText(
                        valueType.value
                    ),
                    onValueChange = {},
                    readOnly = true,
                    enabled = true,
                    singleLine = true,
                    textStyle = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = showValueDropdown.value) },
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
                    shape = RoundedCornerShape(8.dp),
                )

                DropdownMenu(
                    expanded = showValueDropdown.value,
                    onDismissRequest = { showValueDropdown.value = false },
                ) {
                    // Options come from valueTypeOptions, and a pick stores the string in
                    // valueType and closes only this menu.
                    val options = valueTypeOptions
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = option,
                                    style = LabelTextStyle.copy(color = MaterialTheme.colorScheme.onSurface),
                                )
                            },
                            onClick = {
                                valueType.value = option
                                showValueDropdown.value = false
                            },
                        )
                    }
                }
            }
        }
    }
}
