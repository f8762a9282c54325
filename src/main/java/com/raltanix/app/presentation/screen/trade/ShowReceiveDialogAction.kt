/*
 * A no-argument callback that opens the receive dialog by setting its shared state flag to true.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

class ShowReceiveDialogAction(
    private val showReceiveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val b = statusColorMap
        showReceiveDialog.value = true
    }
}
