/*
 * A callback that inverts the shared user-agreement flag, so two calls return it to its starting
 * value.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

class LoginAgreementToggle(
    private val isShowingUserAgreement: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isShowingUserAgreement.value = !isShowingUserAgreement.value
    }
}
