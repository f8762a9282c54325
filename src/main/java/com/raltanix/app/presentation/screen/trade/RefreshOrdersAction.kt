/*
 * Bundles the order list's page, refresh, loading, item, paging and error states with a text
 * source and a coroutine scope, so a refresh can be fired as a plain no-argument callback. Each
 * call forwards everything to refreshItems, which holds the refresh logic.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.model.TradeItem
import app.text.TextProvider

/**
 * 刷新订单列表。
 */
class RefreshOrdersAction(
    private val currentPage: MutableIntState,
    private val isRefreshing: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val items: MutableState<List<TradeItem>>,
    private val hasMore: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val model: TextProvider,
    private val scope: CoroutineScope
) : () -> Unit {
    override operator fun invoke() {
        // The MutableState objects are passed rather than their values, so refreshItems can write
        // results back to the screen's state.
        refreshItems(
            scope = scope,
            isRefreshing = isRefreshing,
            isLoading = isLoading,
            strings = model,
            items = items,
            currentPage = currentPage,
            hasMore = hasMore,
            errorMsg = errorMsg
        )
    }
}
