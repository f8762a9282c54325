/*
 * Wraps twelve ecology-form inputs, a current value, change callback and option list for each of
 * four fields, and forwards them unchanged and in the same order to SpecimenFormCardContent inside
 * a TitledCard.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// List item showing the ecology information form card.
class EcologyInfoLazyItem(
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
    operator fun invoke(item: LazyItemScope) {
        TitledCard("生态信息") {
            // Argument order must match SpecimenFormCardContent's constructor exactly: all values
            // are Strings and all callbacks share one type, so swapping two triples would still
            // compile but wire the wrong fields. The trailing (this) passes the card lambda's
            // receiver into an invoke that takes a ColumnScope.
            SpecimenFormCardContent(
                habitatType, onHabitatChange, habitatOptions,
                substrateType, onSubstrateChange, substrateOptions,
                growthHabit, onGrowthHabitChange, growthHabitOptions,
                valueType, onValueChange, valueOptions
            )(this)
        }
    }
}
