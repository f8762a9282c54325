/*
 * Callable that hides the update dialog by clearing its shared visibility flag.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class DismissUpdateDialogAction(
    val showUpdateDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUpdateDialog.value = false
    }
}
