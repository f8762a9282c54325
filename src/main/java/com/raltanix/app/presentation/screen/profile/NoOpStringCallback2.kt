/*
 * Shared singleton string callback that accepts any value, including an empty one, and does
 * nothing.
 */
package com.raltanix.app.presentation.screen.profile

internal object NoOpStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
