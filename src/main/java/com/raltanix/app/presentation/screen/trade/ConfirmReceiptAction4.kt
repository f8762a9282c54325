/*
 * Confirms receipt of one order as a no-argument callback. Invoking it passes the repository call
 * for that order's id to launchGuarded, along with the order list's paging, loading, error, token
 * and tab state. Whatever happens around the call is decided by launchGuarded, because this class
 * only gathers the state.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 确认收货操作，经 launchGuarded 执行。
 */
internal class ConfirmReceiptAction4(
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
    private val textProvider: TextProvider,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The action lambda is not run here. confirmTransaction executes only if launchGuarded
        // calls it. successMessage is a fixed literal and is not taken from textProvider.
        launchGuarded(
            scope, actionInFlight, textProvider,
            snackMsg,
            isLoading, isLoadingMore,
            currentPage, hasMore, orders, loadErrorMsg, loadToken, tabIndex,
            tradeRepository,
            successMessage = "确认收货",
            action = { tradeRepository.confirmTransaction(order.id) },
        )
    }
}
