/*
 * Private singleton string callback that ignores every value it receives.
 */
package com.raltanix.app.presentation.screen.specimen

private object IgnoreStringAction2 : (String) -> Unit {
    override fun invoke(value: String) {}
}
