package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 将参数原样转交给 FungusSearchScreen。
 */
@Composable
fun SearchBarWrapper(
    keyword: String,
    onKeywordChange: (String) -> Unit,
    onSearch: () -> Unit,
    onSuggestionsChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Adds no state or logic. The callbacks and modifier reach FungusSearchScreen unchanged, and
    // the modifier defaults to an empty Modifier.
    FungusSearchScreen(
        keyword = keyword,
        onKeywordChange = onKeywordChange,
        onSearch = onSearch,
        onSuggestionsChange = onSuggestionsChange,
        modifier = modifier
    )
}
