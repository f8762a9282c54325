/*
 * Sets the picked history entry as the keyword and searches with true.
 */
package com.raltanix.app.presentation.screen.fungus

import com.raltanix.app.data.local.SearchHistoryStore

internal class HistoryPickHandler(
    private val viewModel: FungusSearchViewModel,
    private val historyStore: SearchHistoryStore
) : (String) -> Unit {
    override fun invoke(picked: String) {
        viewModel.updateKeyword(picked)
        viewModel.performSearch(true)
        // The history is replaced with suggest's result for the picked text and the current list.
        viewModel.updateHistory(historyStore.suggest(picked, viewModel.historyList))
    }
}
