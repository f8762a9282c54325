/*
 * Receives pairs of last visible index and total count, and asks the view model for the next page
 * near the list's end.
 */
package com.raltanix.app.presentation.screen.forum

import kotlinx.coroutines.flow.FlowCollector

class ScrollEndCollector(
    private val viewModel: ForumListViewModel
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {

        val lastVisibleItemIndex: Int = value.first
        val totalCount: Int = value.second

        // Fires only for a non-empty list once the index reaches totalCount - 3. For example, with
        // 20 items, index 17 or later requests currentPage + 1.
        if (
            viewModel.isLoadingMore.not() &&
            viewModel.hasMore &&
            totalCount > 0 &&
            lastVisibleItemIndex >= totalCount - 3 &&
            viewModel.isLoadingMore.not() &&
            viewModel.hasMore
        ) {

            viewModel.loadPosts(
                page = viewModel.currentPage + 1,
                reset = false
            )
        }
    }
}
