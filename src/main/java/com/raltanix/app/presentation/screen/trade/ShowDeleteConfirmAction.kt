/*
 * Click handler that opens the delete confirmation by setting its flag to true.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ShowDeleteConfirmAction(
    private val showDeleteConfirm: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showDeleteConfirm.value = true
    }
}
