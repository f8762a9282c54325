/*
 * Holds three lazy-list item lambdas with a LazyItemScope receiver: the first renders EmptyCard,
 * and the second and third both render SkeletonItem.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object AnalysisLazyComposables {

    val LazyItemOneContent: @Composable LazyItemScope.() -> Unit = {
        EmptyCard()
    }

    val LazyItemTwoContent: @Composable LazyItemScope.() -> Unit = {
        SkeletonItem()
    }

    val LazyItemThreeContent: @Composable LazyItemScope.() -> Unit = {
        SkeletonItem()
    }
}
