/*
 * Callable object that applies province choice p to shared Compose state, so it can be passed as
 * any () -> Unit handler.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

/** 省市区 - 重置所有下级选择 */
internal class ProvinceResetAction(
  private val p: String,
  private val province: MutableState<String>,
  private val city: MutableState<String>,
  private val district: MutableState<String>,
  private val provinceExpanded: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    province.value = p
    // City and district are cleared so they never stay paired with the new province.
    city.value = ""
    district.value = ""
    // Closes the province dropdown once a choice is applied.
    provinceExpanded.value = false
  }
}
