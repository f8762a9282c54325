/*
 * A callback that inverts the shared password-visibility flag, turning true to false and back.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

class LoginPasswordVisibilityToggle(
    private val passwordVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
