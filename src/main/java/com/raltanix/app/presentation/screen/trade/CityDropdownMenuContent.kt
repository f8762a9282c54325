/*
 * Dropdown body emitting one menu item per city in list order, each with a click handler built
 * from the shared receiver city, district, touched and expanded states. Handlers are cached per
 * iteration and reused across recompositions unless that position's city changes.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Lambda wrapper for city dropdown menu content
 */
class CityDropdownMenuContent(
    val cities: List<String>,
    val receiverCityState: MutableState<String>,
    val cityTouchedState: MutableState<Boolean>,
    val districtTouchedState: MutableState<Boolean>,
    val receiverDistrictState: MutableState<String>,
    val cityExpandedState: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, intValue: Int) {
        // Same skip rule as the other content lambdas: intValue 0x10 on a skipping composer
        // returns early.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        for (city in cities) {
            // The click handler is remembered and only rebuilt when the city changes
            composer.startReplaceableGroup(1054718)
            val invalid = composer.changed(city)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks an unwritten slot, so the first composition always builds a
            // handler.
            if (invalid || onClick === Composer.Empty) {
                onClick = CitySelectedHandler(
                    city = city,
                    receiverCity = receiverCityState,
                    cityTouched = cityTouchedState,
                    districtTouched = districtTouchedState,
                    receiverDistrict = receiverDistrictState,
                    cityExpanded = cityExpandedState
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            ComposeHelpers.emit(composer) {
                DropdownMenuItem(
                    text = StringTextContent(city),
                    onClick = onClick as () -> Unit,
                )
            }
        }
    }
}
