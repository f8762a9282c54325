/*
 * Zero-argument callback that asks for the next page of orders by handing all of its shared list,
 * paging and loading state to loadOrders. How results, flags and errors are applied is decided
 * inside loadOrders.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import app.text.TextProvider

// 加载下一页订单
class LoadNextPageAction2(
    private val currentPage: MutableIntState,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val isLoadingMore: androidx.compose.runtime.MutableState<Boolean>,
    private val hasMore: androidx.compose.runtime.MutableState<Boolean>,
    private val orders: androidx.compose.runtime.MutableState<List<app.model.TransactionItem>>,
    private val loadErrorMsg: androidx.compose.runtime.MutableState<String>,
    private val tradeRepository: com.raltanix.app.data.repository.TradeRepository,
    private val s: TextProvider,
    private val scope: kotlinx.coroutines.CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The page is worked out when the callback runs, not when it is built: if currentPage is
        // 2, page 3 is requested. Passing reset = false marks this as a follow-up load rather than
        // a fresh one.
        loadOrders(scope = scope, isLoading = isLoading, isLoadingMore = isLoadingMore, currentPage = currentPage, hasMore = hasMore, orders = orders, loadErrorMsg = loadErrorMsg, loadToken = loadToken, tabIndex = tabIndex, tradeRepository = tradeRepository, s = s, page = currentPage.intValue + 1, reset = false)
    }
}
