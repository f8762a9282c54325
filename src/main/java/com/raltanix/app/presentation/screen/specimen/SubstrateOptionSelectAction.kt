/*
 * Stores the chosen substrate option, then closes the dropdown, so the menu hides with the new
 * value already set.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

val substrateOptionSelectAction: (
    option: String,
    substrateType: MutableState<String>,
    showSubstrateDropdown: MutableState<Boolean>,
) -> Unit = { option, substrateType, showSubstrateDropdown ->
    substrateType.value = option
    showSubstrateDropdown.value = false
}
