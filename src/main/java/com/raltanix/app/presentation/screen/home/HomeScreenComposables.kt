/*
 * Holds composable lambdas for static home content, so LazyColumn items or a Surface can take them
 * as content.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// ---------------------------------------------------------------------------
// 首页静态内容 (被 LazyColumn 消费)
// ---------------------------------------------------------------------------

internal object HomeScreenComposables {
    val HeaderContent: @Composable () -> Unit = { HomeHeaderContent() }
    /**
     * The LazyItemScope receiver is unused and only matches the item content type.
     */
    val DividerItem: @Composable LazyItemScope.() -> Unit =
        { HomeDividerItem() }
    val LogoItem: @Composable LazyItemScope.() -> Unit =
        { HomeLogoItem() }
}
