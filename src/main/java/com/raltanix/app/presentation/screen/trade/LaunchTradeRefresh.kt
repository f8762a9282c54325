/*
 * Turns a set of trade-screen state holders into a no-argument callback. Each invoke launches a
 * coroutine in the given scope, and inside it builds a RefundExecuteCoroutine from the same
 * repository, snackbar host, text and MutableState handles, then runs it. Because the handles are
 * shared MutableState objects, any writes made through them are seen by composables that read the
 * same states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TradeItem
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider

/**
 * Implements () -> Unit, so an instance can be passed wherever a plain callback is expected. It
 * only holds references and starts no work until invoked.
 */
internal class LaunchTradeRefresh(
    private val scope: CoroutineScope,
    private val tradeRepository: TradeRepository,
    private val snackbarHostState: SnackbarHostState,
    private val sellerTransaction: MutableState<TransactionInfo?>,
    private val text: TextProvider,
    private val orderLoadGeneration: androidx.compose.runtime.MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val buyerTransaction: MutableState<TransactionInfo?>,
    private val sellerPendingShip: MutableState<Boolean>,
    private val sellerTxnId: androidx.compose.runtime.MutableIntState,
    private val tradeId: Int,
    private val transactionId: Int,
    private val trade: MutableState<TradeItem?>
) : () -> Unit {

    /**
     * Returns as soon as the coroutine is launched, and the work runs later in scope. Calling it
     * twice starts two independent coroutines over the same states, and nothing here prevents
     * that.
     */
    override fun invoke() {
        // The RefundExecuteCoroutine is created inside the launch block, so each call gets a fresh
        // instance. The text is passed under the parameter name s, and the scope itself is handed
        // on as well.
        scope.launch(
            block = { RefundExecuteCoroutine(
                tradeRepository = tradeRepository,
                snackbarHostState = snackbarHostState,
                sellerTransaction = sellerTransaction,
                s = text,
                scope = scope,
                orderLoadGeneration = orderLoadGeneration,
                isLoading = isLoading,
                errorMessage = errorMessage,
                buyerTransaction = buyerTransaction,
                sellerPendingShip = sellerPendingShip,
                sellerTxnId = sellerTxnId,
                tradeId = tradeId,
                transactionId = transactionId,
                trade = trade
            ).invoke() }
        )
    }
}
