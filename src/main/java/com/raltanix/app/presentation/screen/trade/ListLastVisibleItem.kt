package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyListState

// Index of the last visible item paired with the total item count.
class ListLastVisibleItem(private val listState: LazyListState) : () -> Pair<Int, Int> {

    override fun invoke(): Pair<Int, Int> {
        // With no visible items the index falls back to 0, so an empty list yields 0 to 0.
        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        val total = listState.layoutInfo.totalItemsCount
        return last to total
    }
}
