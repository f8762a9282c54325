/*
 * Callback that clears a field by reporting an empty string.
 */
package com.raltanix.app.presentation.screen.trade

internal class ClearTextAction(private val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
