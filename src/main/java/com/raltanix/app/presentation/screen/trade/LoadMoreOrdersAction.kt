/*
 * Starts loading the next page of trade items unless a load is running or no pages remain, handing
 * the page number and shared states to a continuation.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.TradeItem
import app.text.TextProvider

/**
 * Loads the next page of items unless a load is already running or there is nothing more.
 */
internal class LoadMoreOrdersAction(
    private val currentPage: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val hasMore: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val s: TextProvider,
    private val items: MutableState<List<TradeItem>>,
    private val snackbarMsg: MutableState<String>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (isLoadingMore.value || isLoading.value || !hasMore.value) return
        // Set before launching, so a second call that arrives before the coroutine runs hits the
        // guard and returns.
        isLoadingMore.value = true
        // Example: currentPage 2 gives nextPage 3, and currentPage itself is not changed here.
        val nextPage = currentPage.intValue + 1
        scope.launch { LoadMoreItemsContinuation(nextPage, s, items, hasMore, currentPage, snackbarMsg, isLoadingMore).invokeSuspend() }
    }
}
