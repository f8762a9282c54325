/*
 * A zero-argument callback whose invoke just returns Unit, with no effect.
 */
package com.raltanix.app.presentation.legal

internal class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
