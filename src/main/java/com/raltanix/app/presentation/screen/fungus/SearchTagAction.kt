/*
 * Runs a search from a tapped tag. It sets the keyword, marks the view model as searching, and
 * then replaces the history with what the store suggests for the tag and the current suggestions.
 */
package com.raltanix.app.presentation.screen.fungus

import com.raltanix.app.data.local.SearchHistoryStore

class SearchTagAction(
    private val viewModel: FungusSearchViewModel,
    private val tag: String,
    private val historyStore: SearchHistoryStore,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.updateKeyword(tag)
        viewModel.setSearching(true)
        viewModel.updateHistory(historyStore.suggest(tag, viewModel.currentSuggestions()))
    }
}
