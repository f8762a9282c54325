/*
 * Builds a three-entry summary card of the total, the number of substrate rows and the unrecorded
 * count. All three come from shared state and are turned into strings for display.
 */
package com.raltanix.app.presentation.screen.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class SummaryItem(
    private val s: TextProvider,
    private val total: MutableIntState,
    private val substrateData: MutableState<List<Map<String, Any>>>,
    private val unrecorded: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The types figure is the list's size, so two rows with the same substrate name count
        // twice.
        val statsItems = listOf(
            Pair(s.totalLabel(), "${total.intValue}"),
            Pair(s.substrateTypesLabel(), "${substrateData.value.size}"),
            Pair(s.unrecordedLabel(), "${unrecorded.intValue}")
        )
        GradientStatsCard(
            stats = statsItems,
            colors = listOf(ThemeColors.SubstrateAccent, ThemeColors.SubstrateAccent)
        )
    }
}
