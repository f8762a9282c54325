package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.grid.LazyGridState

// Index of the last visible item paired with the total item count.
class GridLastVisibleItem(private val gridState: LazyGridState) : () -> Pair<Int, Int> {

    override fun invoke(): Pair<Int, Int> {
        // With no visible items the index falls back to 0, so an empty grid yields 0 to 0.
        val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        val total = gridState.layoutInfo.totalItemsCount
        return last to total
    }
}
