package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState as j0_2

/** Sets the chosen habitat option and closes the habitat dropdown. */
class HabitatOptionSelectAction(
  private val option: String,
  private val habitatType: j0_2<String>,
  private val showHabitatDropdown: j0_2<Boolean>
) : () -> Unit {
  override fun invoke() {
    val holder = habitatType
    val desc = option
    // The option is stored before the dropdown closes, so the closed dropdown already shows the
    // new choice.
    holder.value = desc
    this@HabitatOptionSelectAction.showHabitatDropdown.value = false
  }
}
