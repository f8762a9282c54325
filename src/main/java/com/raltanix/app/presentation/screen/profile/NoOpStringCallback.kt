package com.raltanix.app.presentation.screen.profile

/**
 * A single shared instance for fields whose value must never change from typing.
 */
internal object NoOpStringCallback : Function1<String, Unit> {
    // Ignores the value.
    override fun invoke(it: String) {
    }
}
