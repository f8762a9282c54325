/*
 * Drops one history entry by index, saves the shorter list and pushes it to the view model.
 */
package com.raltanix.app.presentation.screen.fungus

import com.raltanix.app.data.local.SearchHistoryStore

internal class HistoryEntryRemoveHandler(
    private val viewModel: FungusSearchViewModel,
    private val historyStore: SearchHistoryStore
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        var current = viewModel.historyList
        synchronized(historyStore) {
            // An out-of-range index skips the save, but the unchanged list still reaches
            // updateHistory.
            if (idx in current.indices) {
                current = current.toMutableList().apply { removeAt(idx) }
                historyStore.saveHistory(current)
            }
        }
        viewModel.updateHistory(current)
    }
}
