/*
 * Saves a HomePagerState as its current page clamped to 0..pageCount-1, so with pageCount 5, page
 * 7 saves as 4.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.saveable.SaverScope

@OptIn(ExperimentalFoundationApi::class)
internal fun PagerStateSaver(pageCount: Int): (SaverScope, HomePagerState) -> Int =
    { _, state -> state.currentPage.coerceIn(0, pageCount - 1) }
