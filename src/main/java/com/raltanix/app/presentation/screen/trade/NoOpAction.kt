/*
 * Shared callback that does nothing, for handlers that must not act.
 */
package com.raltanix.app.presentation.screen.trade

object NoOpAction : () -> Unit {

    override fun invoke() {
        /* no-op */
    }
}
