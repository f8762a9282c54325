/*
 * Hides the refund dialog by setting its shared visibility flag false; repeat calls change
 * nothing.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class DismissRefundDialogAction(
    private val showRefundDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRefundDialog.value = false
    }
}
