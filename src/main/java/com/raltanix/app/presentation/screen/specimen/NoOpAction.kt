/*
 * No-argument callback whose invocation does nothing and returns Unit.
 */
package com.raltanix.app.presentation.screen.specimen

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
