/*
 * Returns a handler that sets showReceiptDialog to true each time it runs.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

fun ShowReceiptDialogAction(showReceiptDialog: MutableState<Boolean>) : () -> Unit = {
    showReceiptDialog.value = true
}
