/*
 * Callback that hides the logout confirmation by clearing the shared flag; calling it while the
 * dialog is already hidden changes nothing.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

internal class DismissLogoutDialogAction(private val showLogoutConfirm: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showLogoutConfirm.value = false
    }
}
