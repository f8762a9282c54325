/*
 * Builds the substrate analysis section of a lazy list: a summary item, a substrate card and, only
 * when species data exists, a species card. The public helpers either add the fixed loading
 * placeholders or wrap plain values in newly created state holders before running the builder.
 * Because those holders are new, they are not shared with the caller.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider

internal class SubstrateLazyContent(
    private val texts: TextProvider,
    private val total: MutableIntState,
    private val substrateData: MutableState<List<Map<String, Any>>>,
    private val unrecorded: MutableIntState,
    private val substrateSpecies: MutableState<Map<String, Any>>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The summary and the substrate card read the same total and substrateData states, so
        // their figures always come from one snapshot of values.
        lazyColumn.item { SummaryItem(texts, total, substrateData, unrecorded)(this) }
        lazyColumn.item { SubstrateCardItem(texts, substrateData, total)(this) }
        // The map is read while the items are being assembled, not inside an item. Whether the
        // species item exists therefore follows the value at build time.
        val substrateSpeciesValue = substrateSpecies.value
        // The species card is only shown when species data exists
        if (substrateSpeciesValue.isNotEmpty()) {
            lazyColumn.item { SpeciesCardItem(substrateSpecies, texts)(this) }
        }
    }
}

/** The placeholder items shown while the substrate analysis loads. */
fun LazyListScope.substrateLoadingItems() = AnalysisSectionsContent(this)

/** The substrate list from the loaded values. */
fun LazyListScope.substrateAnalysisItems(
    texts: TextProvider,
    total: Int,
    substrateData: List<Map<String, Any>>,
    unrecorded: Int,
    substrateSpecies: Map<String, Any>,
) = SubstrateLazyContent(
    texts, mutableIntStateOf(total), mutableStateOf(substrateData), mutableIntStateOf(unrecorded), mutableStateOf(substrateSpecies),
)(this)
