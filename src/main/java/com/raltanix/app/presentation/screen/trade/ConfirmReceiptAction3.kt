/*
 * Turns a confirm-receipt click into a no-argument callback. All the screen's mutable states, the
 * repository, the scope and the chosen order are captured at construction and passed unchanged to
 * launchGuarded, with the label "确认收货".
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem as TransactionInfo
import app.text.TradeScreenState

/**
 * 确认收货对话框 onConfirm 闭包：以 [launchGuarded] 启动针对该订单的 [TradeOrderCoroutine]。
 */
internal class ConfirmReceiptAction3(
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
    private val s: TradeScreenState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The order work is passed as a lambda, so a TradeOrderCoroutine for this order is built
        // only when launchGuarded calls that factory, not when this action is created.
        launchGuarded(
            scope, actionInFlight, s, snackMsg, isLoading, isLoadingMore,
            currentPage, hasMore, orders, loadErrorMsg, loadToken, tabIndex,
            tradeRepository, "确认收货", { TradeOrderCoroutine(tradeRepository, order) }
        )
    }
}
