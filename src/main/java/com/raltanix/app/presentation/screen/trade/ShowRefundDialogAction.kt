/*
 * Click handler that opens the refund dialog by setting the shared showRefundDialog flag to true.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

internal class ShowRefundDialogAction(
    private val showRefundDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRefundDialog.value = true
    }
}
