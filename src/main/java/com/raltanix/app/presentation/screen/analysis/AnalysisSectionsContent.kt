/*
 * Adds three fixed items to a lazy list, one for each content lambda from
 * AnalysisLazyComposablesAlt and always in the same order. It reads no data, so every call adds
 * the same items. substrateLoadingItems uses it to fill the list while data loads.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyListScope
import com.raltanix.app.presentation.screen.analysis.AnalysisLazyComposablesAlt.AltLazyItemOneContent
import com.raltanix.app.presentation.screen.analysis.AnalysisLazyComposablesAlt.AltLazyItemTwoContent
import com.raltanix.app.presentation.screen.analysis.AnalysisLazyComposablesAlt.AltLazyItemThreeContent

internal object AnalysisSectionsContent : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = AltLazyItemOneContent)

        lazyColumn.item(content = AltLazyItemTwoContent)

        lazyColumn.item(content = AltLazyItemThreeContent)
    }
}
