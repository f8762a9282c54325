/*
 * A callback that hides the registration agreement dialog by setting its shared flag to false;
 * repeated calls leave it false.
 */
package com.raltanix.app.presentation.screen.auth

import androidx.compose.runtime.MutableState

class RegisterAgreementDismiss(
    private val showAgreementDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showAgreementDialog.value = false
    }
}
