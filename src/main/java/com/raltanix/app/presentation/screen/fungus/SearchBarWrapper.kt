/*
 * Supplies SearchBarContent with the current LocalStrings provider and a remembered focus flag
 * that starts false, and forwards the other arguments unchanged.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.text.LocalStrings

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
    // remember keeps the focus flag across recompositions. It is created again as false if this
    // call leaves the composition.
    SearchBarContent(
        keyword = keyword,
        onKeywordChange = onKeywordChange,
        onSearch = onSearch,
        onSuggestionsChange = onSuggestionsChange,
        isFocused = remember { mutableStateOf(false) },
        s = LocalStrings.current,
        modifier = modifier,
    )
}
