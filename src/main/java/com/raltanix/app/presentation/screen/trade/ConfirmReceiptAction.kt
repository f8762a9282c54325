/*
 * A no-argument callable that bundles a trade list's paging counters, loading and in-flight flags,
 * order list, message states, target order, repository and scope for a confirm-receipt action.
 * Calling it only forwards all of these to launchGuarded, so its guarding and reload behaviour
 * come from there.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.TransactionItem
import app.text.TextProvider
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope

class ConfirmReceiptAction(
    private val currentPage: MutableIntState,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState,
    private val actionInFlight: MutableState<Boolean>,
    private val snackMsg: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionItem>>,
    private val loadErrorMsg: MutableState<String>,
    private val firstOrder: TransactionItem,
    private val tradeRepository: TradeRepository,
    private val s: TextProvider,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Each call passes the fixed label and a new FirstOrderLoader built from the repository and
     * firstOrder, along with every state this object holds.
     */
    override fun invoke() = launchGuarded(scope, actionInFlight, s, snackMsg, isLoading, isLoadingMore, currentPage, hasMore, orders, loadErrorMsg, loadToken, tabIndex, tradeRepository, "确认收货", FirstOrderLoader(tradeRepository, firstOrder))
}
