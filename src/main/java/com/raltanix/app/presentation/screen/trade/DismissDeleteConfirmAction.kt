/*
 * Callback that hides the delete confirmation by setting its shared flag to false.
 */
package com.raltanix.app.presentation.screen.trade

internal class DismissDeleteConfirmAction(
    private val showDeleteConfirm: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteConfirm.value = false
    }
}
