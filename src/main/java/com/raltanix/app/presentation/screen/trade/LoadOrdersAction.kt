/*
 * Packages a reload of the trade orders list as a no-argument callback: it holds the screen's
 * state holders, the repository and the coroutine scope, and hands all of them to refreshOrders
 * each time it is invoked.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import app.model.TransactionItem as TransactionInfo
import app.text.TradeScreenState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoadOrdersAction(
    private val currentPage: MutableIntState,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionInfo>>,
    private val loadErrorMsg: MutableState<String?>,
    private val tradeRepository: TradeRepository,
    private val state: TradeScreenState,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    /**
     * refreshOrders gets the state objects themselves rather than their current values, so
     * anything it writes into them shows up in the screen's state.
     */
    override fun invoke() {
        refreshOrders(
            scope, isLoading, isLoadingMore, currentPage, hasMore,
            orders, loadErrorMsg, loadToken, tabIndex,
            tradeRepository, state
        )
    }
}
