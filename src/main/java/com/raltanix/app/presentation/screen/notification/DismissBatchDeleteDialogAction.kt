/*
 * Closes the batch-delete confirmation dialog without deleting anything or touching selection or
 * list state.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState

class DismissBatchDeleteDialogAction(
    private val showBatchDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBatchDeleteConfirm.value = false
    }
}
