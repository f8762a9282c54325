/*
 * Deletes each target order in turn through the repository, counting successes and failures, then
 * clears actionInFlight, posts one snackbar message, leaves selection mode and reloads the list.
 * The list-loading state is passed through unchanged to refreshOrders, so the reload runs against
 * the same state the screen shows.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.TradeRepository
import logging.Logger
import app.model.TransactionItem
import app.text.TextProvider

// ─── 批量删除订单 ───────────────────────────────────────────────────────
internal suspend fun batchDeleteOrders(
    targets: List<Int>,
    s: TextProvider,
    tradeRepository: TradeRepository,
    actionInFlight: androidx.compose.runtime.MutableState<Boolean>,
    snackMsg: androidx.compose.runtime.MutableState<String>,
    selectedIds: androidx.compose.runtime.MutableState<Set<Int>>,
    isSelectionMode: androidx.compose.runtime.MutableState<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
    isLoading: androidx.compose.runtime.MutableState<Boolean>,
    isLoadingMore: androidx.compose.runtime.MutableState<Boolean>,
    currentPage: androidx.compose.runtime.MutableIntState,
    hasMore: androidx.compose.runtime.MutableState<Boolean>,
    orders: androidx.compose.runtime.MutableState<List<TransactionItem>>,
    loadErrorMsg: androidx.compose.runtime.MutableState<String>,
    loadToken: androidx.compose.runtime.MutableIntState,
    tabIndex: androidx.compose.runtime.MutableIntState,
) {
    var successCount = 0
    var failCount = 0
    try {
        targets.forEach { id ->
            tradeRepository.deleteTransaction(id).onSuccess { successCount++ }
                .onFailure { e -> Logger.error(e, "批量删除订单失败 id=%d", id); failCount++ }
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Rethrowing lets cancellation stop the coroutine; finally still clears actionInFlight,
        // but the message, selection reset and refresh below are skipped.
        throw e
    } catch (e: Exception) {
        // A thrown exception counts as a single failure and ends the loop, so later ids are never
        // tried.
        Logger.error(e, "批量删除订单异常"); failCount++
    } finally {
        actionInFlight.value = false
    }
    // Any failure replaces the count with the generic failure text, e.g. 3 targets with 2 deleted
    // and 1 failed shows no number.
    snackMsg.value = if (failCount == 0) String.format(s.batchDeleteSuccessFormat(), successCount)
    else "${s.deleteFailedTitle()}: ${s.deleteFailedMessage()}"
    selectedIds.value = emptySet(); isSelectionMode.value = false
    refreshOrders(
        scope = scope,
        isLoading = isLoading,
        isLoadingMore = isLoadingMore,
        currentPage = currentPage,
        hasMore = hasMore,
        orders = orders,
        loadErrorMsg = loadErrorMsg,
        loadToken = loadToken,
        tabIndex = tabIndex,
        tradeRepository = tradeRepository,
        s = s
    )
}
