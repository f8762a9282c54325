/*
 * Callback object that hides the edit dialog by setting the shared showEditDialog flag to false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class DismissEditDialogAction(
    private val showEditDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        showEditDialog.value = false
    }
}
