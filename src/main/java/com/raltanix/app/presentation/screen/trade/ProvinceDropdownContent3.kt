/*
 * Draws the trailing arrow for the province exposed dropdown. It reads provinceExpanded inside the
 * composable, so the arrow's direction updates whenever that shared flag changes.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class ProvinceDropdownContent3(
    private val provinceExpanded: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changedInt: Int) = ComposeHelpers.emit(composer, changedInt) {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = provinceExpanded.value
        )
    }
}
