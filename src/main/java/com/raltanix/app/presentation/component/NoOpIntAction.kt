/*
 * A shared do-nothing (Int) callback, used as BottomNavBar's default selection handler.
 */
package com.raltanix.app.presentation.component

internal object NoOpIntAction : (Int) -> Unit {
  override fun invoke(p1: Int) {
  }
}
