/*
 * Applies a picked city to the receiver form state and collapses the city list.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class CitySelectedHandler(
  private val city: String,
  private val receiverCity: MutableState<String>,
  private val cityTouched: MutableState<Boolean>,
  private val districtTouched: MutableState<Boolean>,
  private val receiverDistrict: MutableState<String>,
  private val cityExpanded: MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    receiverCity.value = city
    cityTouched.value = true
    // The district is marked touched and cleared, so a district picked under the previous city is
    // not kept.
    districtTouched.value = true
    receiverDistrict.value = ""
    cityExpanded.value = false
  }
}
