/*
 * Binds a fixed index to a callback, giving a no-argument click handler.
 */
package com.raltanix.app.presentation.component

internal class SelectItemAction(
  private val onItemSelected: (Int) -> Unit,
  private val index: Int
) : () -> Unit {
  override fun invoke() {
    onItemSelected(index)
  }
}
