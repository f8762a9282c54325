/*
 * Wraps a click callback in a () -> Unit object whose invoke just forwards the call.
 */
package com.raltanix.app.presentation.screen.notification

private class NotificationClickAdapter(
  private val onClick: () -> Unit
) : () -> Unit {
  override fun invoke() = onClick()
}
