/*
 * Opens the refund dialog by setting its shared flag; this action never sets the flag back to
 * false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ShowRefundDialogAction2(
    private val showRefundDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showRefundDialog.value = true
    }
}
