/*
 * Wraps onMessage as a (Boolean, String) callback that ignores the success flag.
 */
package com.raltanix.app.presentation.screen.team

fun MessageCallback(onMessage: (String) -> Unit): (Boolean, String) -> Unit {
  return { _, msg -> onMessage(msg) }
}
