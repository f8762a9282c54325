/*
 * Returns a factory that builds a HomePagerState from 0 and the captured pageCount.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal fun PagerStateDefaultFactory(pageCount: Int): () -> HomePagerState =
    { HomePagerState(0, pageCount) }
