/*
 * Trailing icon for the province dropdown, drawn as the standard exposed-dropdown arrow whose
 * expanded look follows provinceExpandedState.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers

import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Lambda wrapper for province expand icon
 */
class ProvinceExpandIconLambda(
    val provinceExpandedState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, intValue: Int) {
        // Skips when the masked flags equal 2 and the composer allows it; intValue 0x2 skips, 0x3
        // recomposes.
        if ((intValue and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ComposeHelpers.emit(composer) { ExposedDropdownMenuDefaults.TrailingIcon(expanded = provinceExpandedState.value) }
    }
}
