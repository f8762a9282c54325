/*
 * Each query change cancels the previous suggestion job. A blank query then empties the
 * suggestions. Otherwise loadSuggestions is launched in viewModelScope with the trimmed text.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SearchQueryChangedHandler(private val viewModel: FungusSearchViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        // Cancelling first leaves the job for the latest query as the only one started here that
        // is still uncancelled.
        viewModel.suggestionJob?.cancel()
        val trimmed = query.trim()
        if (trimmed.isBlank()) {
            viewModel.suggestions = emptyList()
        } else {
            viewModel.suggestionJob = viewModel.viewModelScope.launch { viewModel.loadSuggestions(trimmed) }
        }
    }
}
