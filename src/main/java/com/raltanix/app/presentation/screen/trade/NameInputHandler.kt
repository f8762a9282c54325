package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class NameInputHandler(
  private val name: MutableState<String>
) : (String) -> Unit {
  /**
   * Writes each typed value straight into the name state.
   */
  override fun invoke(value: String) {
    name.value = value
  }
}
