/*
 * Sets the shared showUpdateDialog state to false; UpdateDialogContent2 uses it as the click
 * action of the later button.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.runtime.MutableState

internal class UpdateDialogDismiss(
    private val showUpdateDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUpdateDialog.value = false
    }
}
