/*
 * Click handler that opens the batch delete confirmation by setting its shared flag to true.
 */
package com.raltanix.app.presentation.screen.notification

import androidx.compose.runtime.MutableState

internal class ShowBatchDeleteConfirmAction(
    private val showBatchDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBatchDeleteConfirm.value = true
    }
}
