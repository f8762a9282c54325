/*
 * Callback for a string argument that ignores its input entirely.
 */
package com.raltanix.app.presentation.screen.specimen

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
