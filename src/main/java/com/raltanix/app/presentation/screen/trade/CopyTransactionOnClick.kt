/*
 * Click handler that copies the current buyer transaction's tracking number to the system
 * clipboard, using provider text as the clip label. It then launches a coroutine in the given
 * scope to show a snackbar.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TransactionItem
import app.text.TextProvider

internal class CopyTransactionOnClick(private val context: Context, private val screenState: TextProvider, private val scope: CoroutineScope, private val buyerTransaction: MutableState<TransactionItem?>, private val snackbarHostState: SnackbarHostState) : Function0<Unit> {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The !! throws if the transaction state is still null, so this handler may only run once
        // a transaction is set.
        val clip = ClipData.newPlainText(screenState.clipboardLabelText(), buyerTransaction.value!!.trackingNumber)
        clipboard.setPrimaryClip(clip)
        scope.launch { SnackbarShowCoroutine(snackbarHostState, screenState) }
    }
}
