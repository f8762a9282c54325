/*
 * A no-argument click callback that hands one order's action to launchGuarded. It passes along
 * every list and loading state it was built with, plus the text provider's order action message.
 * The guarded work builds a FetchOrderCoroutine for this order and repository and invokes it. The
 * state objects are references shared with whoever created this launcher, so writes made during
 * the launch are visible to that caller.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem
import app.text.TextProvider

class OrderActionLauncher(private val currentPage: MutableIntState, private val loadToken: MutableIntState, private val tabIndex: MutableIntState, private val actionInFlight: MutableState<Boolean>, private val snackMsg: MutableState<String>, private val isLoading: MutableState<Boolean>, private val isLoadingMore: MutableState<Boolean>, private val hasMore: MutableState<Boolean>, private val orders: MutableState<List<TransactionItem>>, private val loadErrorMsg: MutableState<String>, private val order: TransactionItem, private val tradeRepository: TradeRepository, private val textProvider: TextProvider, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        // The argument order must match launchGuarded's parameters. Several arguments share the
        // types MutableIntState or MutableState<Boolean>, so swapping two of them would still
        // compile.
        launchGuarded(
            scope,
            actionInFlight,
            textProvider,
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
            textProvider.orderActionMessage()
        ) { FetchOrderCoroutine(tradeRepository, order)() }
    }
}
