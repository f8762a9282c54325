/*
 * Callback for string input that discards every value it receives.
 */
package com.raltanix.app.presentation.screen.trade

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
