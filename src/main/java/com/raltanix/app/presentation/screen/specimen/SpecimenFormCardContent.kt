/*
 * Lays out the four ecology selects as a 2x2 grid, with habitat and substrate on top and growth
 * habit and value below. Each DropdownField receives its current value, its change callback, a
 * fixed label and its option list, so changes flow straight back to the caller's callbacks.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Two rows of dropdowns inside the ecology form card.
class SpecimenFormCardContent(
    private val habitatType: String,
    private val onHabitatChange: (String) -> Unit,
    private val habitatOptions: List<String>,
    private val substrateType: String,
    private val onSubstrateChange: (String) -> Unit,
    private val substrateOptions: List<String>,
    private val growthHabit: String,
    private val onGrowthHabitChange: (String) -> Unit,
    private val growthHabitOptions: List<String>,
    private val valueType: String,
    private val onValueChange: (String) -> Unit,
    private val valueOptions: List<String>
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Both fields use weight(1f), so they split the width left after the 12 dp gap equally; in
        // a 312 dp row, each gets 150 dp.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DropdownField(habitatType, onHabitatChange, "生境类型", habitatOptions, Modifier.weight(1f))
            DropdownField(substrateType, onSubstrateChange, "基物类型", substrateOptions, Modifier.weight(1f))
        }
        // This 12 dp spacer matches the horizontal 12 dp gap, keeping vertical and horizontal
        // spacing between the fields equal.
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DropdownField(growthHabit, onGrowthHabitChange, "习性", growthHabitOptions, Modifier.weight(1f))
            DropdownField(valueType, onValueChange, "价值", valueOptions, Modifier.weight(1f))
        }
    }
}
