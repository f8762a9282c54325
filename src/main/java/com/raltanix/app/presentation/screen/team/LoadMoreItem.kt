/*
 * Renders the full-width load-more entry of a lazy list as a text button. Its content is
 * LoadMoreButtonContent, and its click runs a LoadNextPageAction built from the view model, the
 * team id and the current page.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider

// 加载更多按钮
@Composable
internal fun LazyItemScope.LoadMoreItem(
    vm: TeamViewModel,
    teamId: Int,
    currentPage: Int,
    isLoadingMore: Boolean,
    s: TextProvider
) {
    TextButton(
        onClick = LoadNextPageAction(vm, teamId, currentPage),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        content = { LoadMoreButtonContent(isLoadingMore, s) }
    )
}
