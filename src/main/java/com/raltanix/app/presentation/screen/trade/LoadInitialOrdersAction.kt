/*
 * Wraps one order request as a no-argument action that the screen can call later. On each call,
 * invoke passes the stored state holders, repository, scope and a FetchOrderCoroutine for
 * firstOrder to launchGuarded. The same MutableState objects the caller holds are passed through,
 * so launchGuarded's writes are visible to that caller.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem as TradeOrder
import app.text.TradeScreenState

class LoadInitialOrdersAction(
    private val currentPage: MutableIntState,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState,
    private val actionInFlight: MutableState<Boolean>,
    private val snackMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TradeOrder>>,
    private val loadErrorMsg: MutableState<String>,
    private val firstOrder: TradeOrder,
    private val tradeRepository: TradeRepository,
    private val state: TradeScreenState,
    private val scope: CoroutineScope
) : () -> Unit {
    // Runs the request for the first order through the shared order action helper
    override fun invoke() {
        // Several arguments share a type (MutableIntState, MutableState<Boolean>), so putting them
        // in the wrong order still compiles but swaps which state gets updated.
        launchGuarded(
            scope,
            actionInFlight,
            state,
            snackMsg,
            isLoading,
            isLoadingMore,
            currentPage,
            hasMore,
            orders,
            loadErrorMsg,
            loadToken,
            tabIndex,
            tradeRepository,
            state.orderActionMessage(),
            FetchOrderCoroutine(tradeRepository, firstOrder)
        )
    }
}
