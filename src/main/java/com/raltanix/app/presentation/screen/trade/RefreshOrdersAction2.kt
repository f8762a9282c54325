/*
 * Runs an action on the first order through launchGuarded, passing it the repository and the
 * shared list, paging, loading and message states.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem
import app.text.TextProvider

/**
 * Runs the action for the first order through the guarded launcher.
 */
internal class RefreshOrdersAction2(
    private val s: TextProvider,
    private val tradeRepository: TradeRepository,
    private val firstOrder: TransactionItem,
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
    /**
     * Each call hands the same captured firstOrder and states to launchGuarded.
     */
    override fun invoke() {
        // The success message is read from the TextProvider when invoke runs, before launchGuarded
        // is called; the fetch of firstOrder sits in a lambda and runs only if and when
        // launchGuarded invokes it.
        launchGuarded(
            scope = scope, actionInFlight = actionInFlight, s = s, snackMsg = snackMsg,
            isLoading = isLoading, isLoadingMore = isLoadingMore, currentPage = currentPage, hasMore = hasMore,
            orders = orders, loadErrorMsg = loadErrorMsg, loadToken = loadToken, tabIndex = tabIndex,
            tradeRepository = tradeRepository, successMessage = s.orderActionMessage(),
            action = { fetchFirstOrderCoroutine(tradeRepository, firstOrder) }
        )
    }
}
