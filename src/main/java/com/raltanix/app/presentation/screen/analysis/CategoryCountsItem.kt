/*
 * Makes the category counts usable as one lazy-list item by wrapping them in an AnalysisCard. On
 * each recomposition it builds a fresh CategoryCountsCard and passes it the AnalysisCard content
 * scope as its ColumnScope.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.text.TextProvider

internal class CategoryCountsItem(
    private val valueData: MutableState<List<Map<String, Any>>>,
    private val texts: TextProvider,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit = with(scope) {
        AnalysisCard { CategoryCountsCard(valueData, texts)(this) }
    }
}
