/*
 * Makes each grid item it is applied to span a full line of the lazy grid, using maxLineSpan as
 * the span count.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object GridItemSpanProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(grid: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(
        grid.maxLineSpan
    )
}
