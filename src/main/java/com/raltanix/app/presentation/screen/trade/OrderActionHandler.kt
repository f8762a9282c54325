/*
 * Implements a no-argument callback for one order. When invoked, it passes the screen's shared
 * in-flight, snackbar, loading, paging, order-list, error, token and tab state to launchGuarded.
 * It also passes the repository, a text from the provider, and a block that confirms this order.
 * No state is kept here beyond the references given at construction.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem
import app.text.TextProvider

internal class OrderActionHandler(
    private val s: TextProvider,
    private val tradeRepository: TradeRepository,
    private val order: TransactionItem,
    private val scope: CoroutineScope,
    private val actionInFlight: MutableState<Boolean>,
    private val snackMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionItem>>,
    private val loadErrorMsg: MutableState<String>,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        launchGuarded(
            scope,
            actionInFlight,
            s,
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
            s.text483()
        ) { tradeRepository.confirmTransaction(order.id) }
    }
}
