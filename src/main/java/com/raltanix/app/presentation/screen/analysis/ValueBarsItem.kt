/*
 * Makes the value distribution usable as one lazy-list item by wrapping ValueBarsCard in an
 * AnalysisCard. The card is rebuilt from the same texts, rows and total states on each
 * recomposition.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider

internal class ValueBarsItem(
    private val texts: TextProvider,
    private val valueData: MutableState<List<Map<String, Any>>>,
    private val total: MutableIntState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit = with(scope) {
        AnalysisCard { ValueBarsCard(texts, valueData, total)(this) }
    }
}
