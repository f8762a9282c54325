/*
 * A string callback that ignores each value passed to it.
 */
package com.raltanix.app.presentation.screen.trade

object IgnoreStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
