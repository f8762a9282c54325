package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

/** Sets the chosen habitat option and closes the habitat dropdown. */
class HabitatOptionSelectAction(
  private val option: String,
  private val habitatType: MutableState<String>,
  private val showHabitatDropdown: MutableState<Boolean>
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
