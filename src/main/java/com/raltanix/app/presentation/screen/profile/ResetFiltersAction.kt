/*
 * Callback that clears every filter field and the generated URL by setting all seven shared string
 * states to an empty string.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

internal class ResetFiltersAction(
    private val province: MutableState<String>,
    private val orderName: MutableState<String>,
    private val familyName: MutableState<String>,
    private val dateFrom: MutableState<String>,
    private val dateTo: MutableState<String>,
    private val identified: MutableState<String>,
    private val generatedUrl: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The empty string, not null, is the reset value for each field, the date bounds included,
        // so anything reading these states sees empty as cleared.
        province.value = ""; orderName.value = ""; familyName.value = ""
        dateFrom.value = ""; dateTo.value = ""; identified.value = ""; generatedUrl.value = ""
    }
}
