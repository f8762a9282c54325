/*
 * Captures a carousel's images, pager state, auto-advance flag and modifier, and calls
 * ImageCarousel with them unchanged each time it is invoked.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ImageCarouselUpdateScope(
    private val images: List<Int>,
    private val pagerState: PagerState,
    private val autoAdvance: Boolean,
    private val modifier: Modifier
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ImageCarousel(
            images = images,
            pagerState = pagerState,
            autoAdvance = autoAdvance,
            modifier = modifier
        )
    }
}
