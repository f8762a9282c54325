/*
 * Invoked as a click handler to confirm a batch delete: it closes the dialog, marks an action as
 * in flight, and hands the chosen ids plus all list-related states to batchDeleteOrders on a
 * main-thread coroutine. The states are passed on unchanged. This class sets actionInFlight to
 * true but never clears it.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.repository.TradeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.TransactionItem as TransactionInfo
import app.text.TextProvider

internal class BatchDeleteAction(
    private val deletableIds: Set<Int>,
    private val scope: CoroutineScope,
    private val showBatchDeleteDialog: MutableState<Boolean>,
    private val actionInFlight: MutableState<Boolean>,
    private val selectedIds: MutableState<Set<Int>>,
    private val s: TextProvider,
    private val tradeRepository: TradeRepository,
    private val snackMsg: MutableState<String>,
    private val isSelectionMode: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isLoadingMore: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val hasMore: MutableState<Boolean>,
    private val orders: MutableState<List<TransactionInfo>>,
    private val loadErrorMsg: MutableState<String>,
    private val loadToken: MutableIntState,
    private val tabIndex: MutableIntState,
) : () -> kotlin.Unit {
    override fun invoke() {
        // The dialog closes first, even when the guard below skips the delete.
        showBatchDeleteDialog.value = false
        // Stops a second batch from starting while one is still running, for example after a
        // repeated tap.
        if (actionInFlight.value) {
            // do nothing if already in progress
        } else {
        setBooleanState(actionInFlight, true)
        // Only ids that are both selected and deletable are sent, e.g. selected {1,2,5} with
        // deletable {2,5,9} gives [2,5]. The list is built before launch, so later selection
        // changes do not alter this batch.
        val toDelete = selectedIds.value.intersect(deletableIds).toList()
        // Main.immediate runs the start of the block at once when the caller is already on the
        // main thread.
        scope.launch(Dispatchers.Main.immediate) {
            batchDeleteOrders(
                toDelete, s, tradeRepository, actionInFlight, snackMsg, selectedIds,
                isSelectionMode, scope, isLoading, isLoadingMore, currentPage,
                hasMore, orders, loadErrorMsg, loadToken, tabIndex,
            )
        }
        }
    }
}
