/*
 * A shared do-nothing callback, used as TopBar's default back handler.
 */
package com.raltanix.app.presentation.component

internal object NoOpAction : () -> Unit {
  override fun invoke() {}
}
