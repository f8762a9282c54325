/*
 * Holds three lazy-list item lambdas with a LazyItemScope receiver: the first renders EmptyCard,
 * and the second and third both render SkeletonItem.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object AnalysisLazyComposablesAlt {

    val AltLazyItemOneContent: @Composable LazyItemScope.() -> Unit = {
        EmptyCard()
    }

    val AltLazyItemTwoContent: @Composable LazyItemScope.() -> Unit = {
        SkeletonItem()
    }

    val AltLazyItemThreeContent: @Composable LazyItemScope.() -> Unit = {
        SkeletonItem()
    }
}
