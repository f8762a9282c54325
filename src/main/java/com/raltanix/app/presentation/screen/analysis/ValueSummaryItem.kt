/*
 * Shows a gradient stats card with three label and value pairs: the stored total, the number of
 * value rows and the unrecorded count. Each figure is turned into text as it is shown.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

internal class ValueSummaryItem(
    private val texts: TextProvider,
    private val total: MutableIntState,
    private val valueData: MutableState<List<Map<String, Any>>>,
    private val unrecorded: MutableIntState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit = with(scope) {
        // The middle figure is the number of rows, not the sum of their counts. For example, three
        // rows with counts 4, 6 and 2 display 3. The two accent colors are passed as the card's
        // color list.
        GradientStatsCard(
            stats = listOf(
                Pair(
                    texts.totalLabel(),
                    total.intValue.toString()
                ),
                Pair(
                    texts.valueTypesLabel(),
                    valueData.value.size.toString()
                ),
                Pair(
                    texts.unrecordedLabel(),
                    unrecorded.intValue.toString()
                ),
            ),
            colors = listOf(ThemeColors.primaryAccent, ThemeColors.secondaryAccent),
        )
    }
}
