/*
 * Sets the shared cancel-dialog flag to true; nothing here ever sets it back to false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class ShowCancelDialogAction(
    private val showCancelDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCancelDialog.value = true
    }
}
