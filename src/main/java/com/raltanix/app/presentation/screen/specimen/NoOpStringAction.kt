/*
 * Singleton string callback that discards its input, for fields that take no edits.
 */
package com.raltanix.app.presentation.screen.specimen

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) { }
}
