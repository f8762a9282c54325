/*
 * Packages the home banner as a lazy list item: the instance holds the banner image ids, pager
 * state and visibility state, and each call draws HomeFeatureRow with them at full width, 20dp
 * side padding and 160dp height.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class HomeBannerItem(
    private val bannerImages: List<Int>,
    private val pagerState: HomePagerState,
    private val bannerVisible: State<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        HomeFeatureRow(
            bannerImages,
            pagerState,
            bannerVisible.value,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(160.dp)
        )
    }
}
