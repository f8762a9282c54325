package com.raltanix.app.presentation.screen.profile

/**
 * A single shared instance for fields whose value must never change from typing, and for places
 * that need a (String) -> Unit callback but should ignore the value.
 */
internal object NoOpStringCallback : Function1<String, Unit> {
    // Ignores the value.
    override fun invoke(it: String) {
    }
}
