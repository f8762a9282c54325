/*
 * Click callback for confirming receipt of an order. Invoking it passes the screen's shared list
 * and status state, the repository, the action label and a deferred block to launchGuarded. Only
 * the label and the block that calls fetchFirstOrderSuspend with firstOrder are specific to this
 * action. Everything else is state the screen owns and shares with this instance.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider

// 确认收货操作
internal class ConfirmReceiptAction2(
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
    private val firstOrder: TransactionInfo,
    private val tradeRepository: TradeRepository,
    private val s: TextProvider,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        // The final lambda is not run here; it calls the repository for firstOrder only when
        // launchGuarded invokes it, alongside the actionInFlight flag and the page, token, tab,
        // loading and error state.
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
            "确认收货",
            { fetchFirstOrderSuspend(tradeRepository, firstOrder) },
        )
    }
}
