package com.raltanix.app.presentation.screen.profile

/**
 * Shared instance for places that need a (String) -> Unit callback but should ignore the value.
 */
internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
