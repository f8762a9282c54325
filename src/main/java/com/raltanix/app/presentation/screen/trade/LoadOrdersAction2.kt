/*
 * Wraps one order's action as a no-argument click handler. When invoked, it passes the screen's
 * shared page, token, tab, loading, list and message states to launchGuarded. It also passes the
 * order action text as the success message and a fetch of this order through
 * FetchOrderTradeContinuation as the action. The states are held by reference, so whatever
 * launchGuarded writes into them reaches every composable that reads the same holders.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.TransactionItem as TransactionInfo
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.text.TradeState

class LoadOrdersAction2(
    private val currentPage: MutableIntState,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState,
    private val actionInFlight: MutableState<Boolean>,
    private val snackMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionInfo>>,
    private val loadErrorMsg: MutableState<String>,
    private val order: TransactionInfo,
    private val tradeRepository: TradeRepository,
    private val state: TradeState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The success text is read from state each time the handler runs, not when the handler is
        // built. The action lambda builds a new continuation on every run.
        launchGuarded(
            loadToken = loadToken,
            currentPage = currentPage,
            s = state,
            scope = scope,
            tabIndex = tabIndex,
            tradeRepository = tradeRepository,
            hasMore = hasMore,
            isLoadingMore = isLoadingMore,
            isLoading = isLoading,
            actionInFlight = actionInFlight,
            loadErrorMsg = loadErrorMsg,
            snackMsg = snackMsg,
            successMessage = state.orderActionText(),
            orders = orders,
            action = { FetchOrderTradeContinuation(tradeRepository, order).invokeSuspend() },
        )
    }
}
