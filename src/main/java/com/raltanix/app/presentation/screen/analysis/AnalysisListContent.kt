/*
 * Adds three fixed items to a lazy list, one through three in that order. No keys are given, so
 * the list tells the items apart only by their position.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyListScope
import com.raltanix.app.presentation.screen.analysis.AnalysisLazyComposables.LazyItemOneContent
import com.raltanix.app.presentation.screen.analysis.AnalysisLazyComposables.LazyItemThreeContent
import com.raltanix.app.presentation.screen.analysis.AnalysisLazyComposables.LazyItemTwoContent
import kotlin.Unit

val AnalysisListContent: LazyListScope.() -> Unit = {
    item { LazyItemOneContent() }
    item { LazyItemTwoContent() }
    item { LazyItemThreeContent() }
}
