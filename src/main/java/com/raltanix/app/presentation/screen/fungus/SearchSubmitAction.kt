/*
 * Runs the search and replaces history with the store's suggestions, but only for non-empty
 * trimmed input.
 */
package com.raltanix.app.presentation.screen.fungus

import com.raltanix.app.data.local.SearchHistoryStore

internal class SearchSubmitAction(
    private val viewModel: FungusSearchViewModel,
    private val historyStore: SearchHistoryStore
) : () -> Unit {
    override fun invoke() {
        val trimmed = viewModel.keywordInput.trim()
        // Input such as "   " trims to empty, so nothing is searched or recorded.
        if (trimmed.isNotEmpty()) {
            viewModel.performSearch(true)
            viewModel.updateHistory(historyStore.suggest(trimmed, viewModel.historyList))
        }
    }
}
