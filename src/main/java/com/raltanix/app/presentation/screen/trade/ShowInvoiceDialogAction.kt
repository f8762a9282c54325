/*
 * Opens the invoice dialog after clearing any earlier invoice error, so the dialog does not start
 * out showing an old message.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class ShowInvoiceDialogAction(
    private val invoiceError: MutableState<String>,
    private val showInvoiceDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        invoiceError.value = ""
        showInvoiceDialog.value = true
    }
}
