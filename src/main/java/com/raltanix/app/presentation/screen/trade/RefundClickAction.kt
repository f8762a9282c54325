/*
 * Handles a click on the refund submit button. A click is ignored while a refund is already
 * running, and a blank reason shows a snackbar instead of sending anything. Otherwise it sets
 * isRefunding and launches refundRequestCoroutine in the given scope. That call receives all the
 * shared screen state plus the scope and isRefunding, so the request code does the loading and
 * updating itself.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TradeItem
import app.model.TransactionItem
import app.text.TextProvider

class RefundClickAction(
    private val scope: CoroutineScope,
    private val isRefunding: MutableState<Boolean>,
    private val refundReason: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val resources: TextProvider,
    private val buyerTransaction: MutableState<TransactionItem?>,
    private val showRefundDialog: MutableState<Boolean>,
    private val orderLoadGeneration: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val sellerTransaction: MutableState<TransactionItem?>,
    private val sellerPendingShip: MutableState<Boolean>,
    private val sellerTxnId: MutableIntState,
    private val tradeId: Int,
    private val transactionId: Int,
    private val trade: MutableState<TradeItem?>,
) : () -> Unit {
    override fun invoke() {
        // This guard stops double submission, because the flag is set synchronously before the
        // launch.
        if (isRefunding.value) return
        // A blank reason is empty or whitespace only, such as "  "; it triggers the snackbar and
        // sends no request.
        if (refundReason.value.isBlank()) {
            scope.launch { ShowDetailSnackbarAction(snackbarHostState, resources)() }
            return
        }
        // Setting the flag here rather than inside the coroutine makes a second click in the same
        // frame return at the guard.
        isRefunding.value = true
        scope.launch {
            refundRequestCoroutine(
                snackbarHostState,
                resources,
                refundReason,
                buyerTransaction,
                showRefundDialog,
                scope,
                orderLoadGeneration,
                isLoading,
                errorMessage,
                sellerTransaction,
                sellerPendingShip,
                sellerTxnId,
                tradeId,
                transactionId,
                trade,
                isRefunding,
            )
        }
    }
}
