/*
 * Callback for string input that discards every value it receives.
 */
package com.raltanix.app.presentation.screen.trade

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
