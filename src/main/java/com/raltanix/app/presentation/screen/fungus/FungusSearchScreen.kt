/*
 * Builds the fungus search screen from a view model, which is created once per ViewModelStoreOwner
 * over a repository, and a history store backed by the "fungus_search" preferences file. The
 * search bar and history callbacks are handler objects that take the view model and, where they
 * touch history, the store, and each is remembered per view model. What shows depends on the view
 * model's state: placeholder rows while the first page loads, otherwise suggestions, stats and
 * history while there are no results. The results list sits below in every state, and its trailing
 * item asks for the next page.
 */
package com.raltanix.app.presentation.screen.fungus

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.text.LocalStrings
import com.raltanix.app.data.local.SearchHistoryStore
import com.raltanix.app.data.repository.FungusRepository
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * Search the fungus database by name: the search bar with its suggestions, then either the results
 * (a tap opens the detail) or the stats, the stored search history and the tag shortcuts.
 */
@Composable
fun FungusSearchScreen(navigateBack: () -> Unit, navigateToDetail: (Int) -> Unit) {
    // The application context, not the activity, is handed to the repository and the preferences,
    // which outlive one composition.
    val context = LocalContext.current.applicationContext
    val s = LocalStrings.current
    // The factory lambda runs only when the owner has no such view model yet, so later
    // recompositions reuse the same instance and its repository.
    val viewModel = viewModel { FungusSearchViewModel(FungusRepository(context)) }
    // With no keys, one store is kept for the composition's lifetime; any other reader of this
    // history has to open the same preferences file name.
    val historyStore = remember { SearchHistoryStore(context.getSharedPreferences("fungus_search", Context.MODE_PRIVATE)) }
    // The history stored on earlier visits.
    LaunchedEffect(historyStore) { viewModel.updateHistory(historyStore.loadHistory()) }
    // Remembered per view model, so the same handler is used on every tap in the suggestion rows
    // below.
    val pickSuggestion = remember(viewModel) { HistoryPickHandler(viewModel, historyStore) }

    // Top to bottom: top bar, search bar, status and error lines, the empty-state panels, then the
    // results list.
    Column(Modifier.fillMaxSize()) {
        TopBar(title = s.titleText(), onBack = navigateBack)
        SearchBarWrapper(
            keyword = viewModel.keywordInput,
            onKeywordChange = remember(viewModel) { SearchKeywordChangedHandler(viewModel) },
            onSearch = remember(viewModel) { SearchSubmitAction(viewModel, historyStore) },
            onSuggestionsChange = remember(viewModel) { SearchQueryChangedHandler(viewModel) },
        )
        // The status and error lines are independent, so both can show at once.
        viewModel.statusMessage?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = ThemeColors.TextSecondary) }
        viewModel.errorMessage?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = ThemeColors.ErrorTextColor) }
        // The first page's placeholder rows while it loads.
        if (viewModel.isSearching && viewModel.items.isEmpty()) {
            // Placeholders only replace the list while nothing is loaded yet; a later page load
            // keeps the existing rows on screen.
            LazyColumn(Modifier.fillMaxWidth()) { PlaceholderLazyListBuilder(this) }
        } else if (viewModel.items.isEmpty()) {
            // Suggestions for the typed keyword; a tap searches it.
            if (viewModel.keywordInput.isNotBlank()) {
                // Each suggestion row is tappable across the full width and goes through
                // pickSuggestion, which also gets the history store.
                viewModel.suggestions.forEach { suggestion ->
                    Column(Modifier.fillMaxWidth().clickable { pickSuggestion(suggestion) }) { SuggestionItemContent(suggestion) }
                }
            }
            // Stats, history and the history content scroll together as one column.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                StatsCard(stats = viewModel.filterState)
                if (viewModel.historyList.isNotEmpty()) {
                    SearchHistory(
                        history = viewModel.historyList,
                        onItemClick = remember(viewModel) { HistoryKeywordSubmitHandler(viewModel, historyStore) },
                        onItemRemove = remember(viewModel) { HistoryEntryRemoveHandler(viewModel, historyStore) },
                        onClearAll = remember(viewModel) { ClearHistoryAction(viewModel, historyStore) },
                    )
                }
                // FungusHistoryContent gets the strings, view model and store directly rather than
                // callbacks.
                FungusHistoryContent(s, viewModel, historyStore)
            }
        }
        // This list is composed in every state, so it also sits under the placeholders or the
        // empty-state panels.
        LazyColumn(Modifier.fillMaxWidth()) {
            // A new FungusLazyListBuilder is built on each recomposition and applied to this list
            // scope at once.
            FungusLazyListBuilder(viewModel, navigateToDetail)(this)
            // The next page loads when the last row comes into view.
            if (viewModel.hasMore && viewModel.items.isNotEmpty()) {
                // The effect is keyed on the item count. It runs when this trailing row is
                // composed and again only after a page changes the count, so a page that adds
                // nothing does not trigger a repeat load.
                item { LaunchedEffect(viewModel.items.size) { viewModel.performSearch(reset = false) } }
            }
        }
    }
}
