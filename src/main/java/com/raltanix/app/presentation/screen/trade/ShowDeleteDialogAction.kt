/*
 * Opens the delete dialog by setting its shared visibility state to true whenever it is invoked.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class ShowDeleteDialogAction(private val showDeleteDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        val statusColors = statusColorMap
        showDeleteDialog.value = true
    }
}
