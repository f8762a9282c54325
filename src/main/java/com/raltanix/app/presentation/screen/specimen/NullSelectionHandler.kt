/*
 * Stateless singleton function that ignores its argument and always returns null.
 */
package com.raltanix.app.presentation.screen.specimen

object NullSelectionHandler : Function1<Any?, Nothing?> {
  override fun invoke(it: Any?): Nothing? {
    return null
  }
}
