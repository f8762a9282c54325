/*
 * Draws one banner page as a full-size, center-cropped image loaded through Coil's AsyncImage.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PagerScope.BannerPageContent(images: List<Int>, page: Int) {
    // page indexes images directly, so it must be within its bounds; the description is one-based,
    // so page 0 reads Banner 1.
    AsyncImage(
        images[page],
        contentDescription = "Banner ${page + 1}",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
