/*
 * Returns a factory that builds a HomePagerState from a caller-given initial page and the captured
 * pageCount.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal fun PagerStateFactory(pageCount: Int): (Int) -> HomePagerState =
    { initialPage -> HomePagerState(initialPage, pageCount) }
