/*
 * Exposes a boolean Compose state as a callback that always sets it false.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

class HideUpdateDialogAction(private val showUpdateDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showUpdateDialog.value = false
    }
}
