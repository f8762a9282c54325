/*
 * A no-argument click callback that clears a field by sending it an empty string.
 */
package com.raltanix.app.presentation.screen.profile

internal class ClearTextAction(private val onValueChange: (String) -> Unit) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        onValueChange("")
    }
}
