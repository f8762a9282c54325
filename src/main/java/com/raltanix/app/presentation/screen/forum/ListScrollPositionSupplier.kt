/*
 * Returns the last visible item's index paired with the list's total item count, both read from
 * the current layout info.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.lazy.LazyListState

class ListScrollPositionSupplier(
    private val listState: LazyListState
) : () -> Pair<Int, Int> {

    override fun invoke(): Pair<Int, Int> {

        // When no item is visible, the index falls back to 0.
        val lastVisibleIndex =
            listState.layoutInfo.visibleItemsInfo
                .lastOrNull()
                ?.index ?: 0

        val totalCount =
            listState.layoutInfo.totalItemsCount

        return Pair(
            lastVisibleIndex,
            totalCount
        )
    }
}
