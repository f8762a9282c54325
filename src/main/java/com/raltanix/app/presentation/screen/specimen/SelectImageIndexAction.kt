/*
 * Click handler that writes its fixed idx into the shared selectedImageIndex state when invoked,
 * one instance per index.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableIntState

class SelectImageIndexAction(
  private val idx: Int,
  private val selectedImageIndex: androidx.compose.runtime.MutableIntState
) : () -> Unit {
  override fun invoke() {
    val mutableState = selectedImageIndex
    val index = idx
    mutableState.intValue = index
  }
}
