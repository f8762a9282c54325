/*
 * Lazy-list item that feeds the season data from the shared dashboard state into SeasonChart.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.UnifiedDataListItem(
    unifiedData: MutableState<UnifiedDashboardData?>,
) {
    val data = unifiedData.value
    // Null data or null seasonData becomes an empty list, so the chart never receives null.
    SeasonChart(data?.seasonData ?: emptyList())
}
