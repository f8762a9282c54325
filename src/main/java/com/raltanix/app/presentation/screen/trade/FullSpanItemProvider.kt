/*
 * Gives a lazy-grid item a span equal to the largest span that still fits on its current line.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object FullSpanItemProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(gridCells: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(gridCells.maxCurrentLineSpan)
    }
}
