/*
 * A callback that inverts the registration screen's password-visibility flag, turning true to
 * false and back again.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

class RegisterPasswordVisibilityToggle(
    private val passwordVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
