/*
 * Accepts a String and discards it, acting as a do-nothing callback.
 */
package com.raltanix.app.presentation.screen.trade

object NoOpStringConsumer2 : Function1<String, Unit> {
    override fun invoke(value: String) {
        // no-op
    }
}
