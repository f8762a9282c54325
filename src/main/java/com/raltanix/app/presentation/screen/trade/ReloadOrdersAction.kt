/*
 * Runs a reload through launchGuarded, passing it every list, paging, loading and message state
 * along with s.orderActionMessage(), so launchGuarded decides how those states change. The guarded
 * block runs whatever LoadFirstOrderCoroutine builds from the repository and firstOrder.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem
import app.text.TextProvider

fun ReloadOrdersAction(
    currentPage: MutableIntState,
    loadToken: MutableIntState,
    tabIndex: MutableIntState,
    actionInFlight: MutableState<Boolean>,
    snackMsg: MutableState<String>,
    isLoading: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    orders: MutableState<List<TransactionItem>>,
    loadErrorMsg: MutableState<String>,
    firstOrder: TransactionItem,
    tradeRepository: TradeRepository,
    s: TextProvider,
    scope: CoroutineScope
) {
    launchGuarded(
        scope, actionInFlight, s, snackMsg, isLoading, isLoadingMore, currentPage, hasMore, orders, loadErrorMsg,
        loadToken, tabIndex, tradeRepository, s.orderActionMessage()
    ) {
        // LoadFirstOrderCoroutine(...) returns a function, which the () invokes at once inside the
        // guarded block.
        LoadFirstOrderCoroutine(
            tradeRepository = tradeRepository,
            firstOrder = firstOrder
        )()
    }
}
