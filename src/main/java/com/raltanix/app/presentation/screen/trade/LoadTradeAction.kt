/*
 * Starts loading the data for a trade screen. Each call launches a new LoadTradeCoroutine in the
 * supplied scope and passes it every piece of screen state it may update: the trade, the buyer and
 * seller transactions, the loading and error flags, the seller pending-ship flag and id, and a
 * load generation counter. The action keeps no state of its own, so repeated calls each launch
 * their own coroutine.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.AppStrings
import app.model.TradeItem
import app.model.TransactionItem

internal class LoadTradeAction(
    private val scope: CoroutineScope,
    private val tradeRepository: TradeRepository,
    private val snackbarHostState: SnackbarHostState,
    private val sellerTransaction: MutableState<TransactionItem?>,
    private val s: AppStrings,
    private val orderLoadGeneration: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val buyerTransaction: MutableState<TransactionItem?>,
    private val sellerPendingShip: MutableState<Boolean>,
    private val sellerTxnId: MutableIntState,
    private val tradeId: Int,
    private val transactionId: Int,
    private val trade: MutableState<TradeItem?>,
) : Function0<Unit> {
    override fun invoke() {
        // A new coroutine object is built for each launch, so nothing carries over between loads
        // except through the MutableState holders passed in.
        scope.launch(
            block = { LoadTradeCoroutine(
                tradeRepository,
                snackbarHostState,
                sellerTransaction,
                s,
                scope,
                orderLoadGeneration,
                isLoading,
                errorMessage,
                buyerTransaction,
                sellerPendingShip,
                sellerTxnId,
                tradeId,
                transactionId,
                trade
            ).invoke() }
        )
    }
}
