/*
 * Wipes saved search history from preferences, then empties the view model's history list.
 */
package com.raltanix.app.presentation.screen.fungus

import com.raltanix.app.data.local.SearchHistoryStore

internal class ClearHistoryAction(
    private val viewModel: FungusSearchViewModel,
    private val historyStore: SearchHistoryStore
) : () -> Unit {
    override fun invoke() {
        // Locking on historyStore orders this removal with other writers that lock it, such as
        // HistoryEntryRemoveHandler.
        synchronized(historyStore) { historyStore.prefs.edit().remove("search_history").apply() }
        viewModel.updateHistory(emptyList())
    }
}
