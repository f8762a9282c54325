/*
 * Picking a history keyword makes it the search text and runs the search.
 */
package com.raltanix.app.presentation.screen.fungus

import com.raltanix.app.data.local.SearchHistoryStore

internal class HistoryKeywordSubmitHandler(
    private val viewModel: FungusSearchViewModel,
    private val historyStore: SearchHistoryStore
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        viewModel.updateKeyword(keyword)
        viewModel.performSearch(true)
        // The store's suggest result for the keyword and current list becomes the new history.
        viewModel.updateHistory(historyStore.suggest(keyword, viewModel.historyList))
    }
}
