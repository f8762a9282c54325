package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Opens or closes the district dropdown and marks it as touched once the user expands it.
 */
class DistrictExpandHandler(
    private val districts: List<String>,
    private val districtExpanded: MutableState<Boolean>,
    private val districtTouched: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        // With no districts, both expand and collapse requests are ignored. Collapsing never
        // clears touched; only expanding sets it.
        if (districts.isNotEmpty()) {
            districtExpanded.value = expanded
            if (expanded) {
                districtTouched.value = true
            }
        }
    }
}
