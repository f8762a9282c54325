/*
 * Wraps the email state as a one-argument callback that stores each new string, fitting an
 * onValueChange slot.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class SetEmailAction(private val email: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        email.value = it
    }
}
