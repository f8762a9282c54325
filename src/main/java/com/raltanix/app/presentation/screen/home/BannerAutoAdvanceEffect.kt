/*
 * Runs the banner auto-scroll loop: when enabled and the lifecycle is resumed on entry, it moves
 * the pager one page forward every five seconds and wraps back to the first page.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun CoroutineScope.BannerAutoAdvanceEffect(
    autoAdvance: Boolean,
    pagerState: PagerState,
    images: List<Int>,
    lifecycleState: State<Lifecycle.State>,
) {
    if (!autoAdvance) return
    if (lifecycleState.value != Lifecycle.State.RESUMED) return
    // Runs until the coroutine scope is cancelled.
    while (isActive) {
        kotlinx.coroutines.delay(5000)
        if (!pagerState.isScrollInProgress && pagerState.layoutInfo.visiblePagesInfo.isNotEmpty()) {
            // Wraps around: with 3 images, page 2 advances to page 0.
            val next = (pagerState.currentPage + 1) % images.size
            pagerState.animateScrollToPage(next, 0f, spring())
        }
    }
}
