/*
 * Adds the value analysis section to a lazy list as three items in fixed order: summary,
 * distribution bars, then category counts. All three read the same valueData state. The total
 * state goes to the summary and the bars, and the unrecorded count only to the summary.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider

internal class ValueListContent(
    private val texts: TextProvider,
    private val total: MutableIntState,
    private val valueData: MutableState<List<Map<String, Any>>>,
    private val unrecorded: MutableIntState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { ValueSummaryItem(texts, total, valueData, unrecorded)(this) }
        lazyColumn.item { ValueBarsItem(texts, valueData, total)(this) }
        lazyColumn.item { CategoryCountsItem(valueData, texts)(this) }

    }
}
