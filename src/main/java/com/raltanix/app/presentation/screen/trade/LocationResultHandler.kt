/*
 * A callback for a picked location that stores the province and city in shared states and clears
 * any shown location error.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class LocationResultHandler(
    private val senderProvince: MutableState<String>,
    private val senderCity: MutableState<String>,
    private val locationError: MutableState<String>
) : (String, String, String) -> Unit {
    override fun invoke(province: String, city: String, detail: String) {
        senderProvince.value = province
        senderCity.value = city
        // Clearing the error hides an earlier failure message once a valid location arrives.
        locationError.value = ""
    }
}
