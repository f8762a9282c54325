/*
 * Acts as a shared no-op callback that ignores the string it receives.
 */
package com.raltanix.app.presentation.screen.trade

object StringCheckLambda : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
