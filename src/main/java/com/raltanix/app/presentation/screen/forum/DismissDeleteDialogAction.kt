/*
 * Dismiss callback that hides the delete dialog by setting its shared flag to false, without
 * deleting anything.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState

class DismissDeleteDialogAction(
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showDeleteDialog.value = false
    }
}
