/*
 * A three-argument callback that stores the given province and city in shared sender state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class UpdateSenderLocation(
    private val senderProvince: MutableState<String>,
    private val senderCity: MutableState<String>,
    private val locationError: MutableState<String>
) : (String, String, String) -> Unit {
    override fun invoke(province: String, city: String, error: String) {
        senderProvince.value = province
        senderCity.value = city
        // Setting a location also removes any earlier location error.
        locationError.value = ""
    }
}
