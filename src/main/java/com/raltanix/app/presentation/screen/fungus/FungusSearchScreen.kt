package com.raltanix.app.presentation.screen.fungus

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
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
 * Search the fungus database by name: the search bar, then either the results (a tap opens the
 * detail) or the stats, the keywords searched in this visit and the tag shortcuts.
 */
@Composable
fun FungusSearchScreen(navigateBack: () -> Unit, navigateToDetail: (Int) -> Unit) {
    val context = LocalContext.current.applicationContext
    val s = LocalStrings.current
    val viewModel = viewModel { FungusSearchViewModel(FungusRepository(context)) }
    val historyStore = remember { SearchHistoryStore(context.getSharedPreferences("fungus_search", Context.MODE_PRIVATE)) }
    val history = remember { mutableStateOf<List<String>>(emptyList()) }
    val isFocused = remember { mutableStateOf(false) }
    val search: (String) -> Unit = { keyword ->
        viewModel.updateKeyword(keyword)
        ExpandSearchAction(viewModel)()
        history.value = historyStore.suggest(keyword, history.value)
    }

    Column(Modifier.fillMaxSize()) {
        TopBar(title = s.titleText(), onBack = navigateBack)
        SearchBarContent(
            keyword = viewModel.keywordInput,
            onKeywordChange = viewModel::updateKeyword,
            onSuggestionsChange = {},
            onSearch = { search(viewModel.keywordInput) },
            isFocused = isFocused,
            s = s,
        )
        viewModel.statusMessage?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = ThemeColors.TextSecondary) }
        viewModel.errorMessage?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = ThemeColors.ErrorTextColor) }
        if (viewModel.items.isEmpty()) {
            SearchContent(
                stats = viewModel.filterState,
                searchHistory = history.value,
                onSearchClick = search,
                onHistoryRemove = { index -> history.value = history.value.filterIndexed { i, _ -> i != index }.also(historyStore::saveHistory) },
                onClearHistory = { history.value = emptyList<String>().also(historyStore::saveHistory) },
            )
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(viewModel.items, key = { it.id }) { fungus ->
                Column(Modifier.fillMaxWidth().clickable { navigateToDetail(fungus.id) }.padding(16.dp, 8.dp)) {
                    Text(fungus.chineseName.orEmpty(), color = ThemeColors.TextPrimary)
                    Text(fungus.latinName.orEmpty(), color = ThemeColors.TextSecondary)
                }
            }
            // The next page loads when the last row comes into view.
            if (viewModel.hasMore && viewModel.items.isNotEmpty()) {
                item { LaunchedEffect(viewModel.items.size) { viewModel.performSearch(reset = false) } }
            }
        }
    }
}
