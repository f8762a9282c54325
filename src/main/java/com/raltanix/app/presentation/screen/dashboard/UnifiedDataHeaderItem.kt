/*
 * Lazy-list item that passes the shared dashboard state's current, possibly null, value to
 * DataSectionUpdateScope.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.UnifiedDataHeaderItem(
    unifiedData: MutableState<UnifiedDashboardData?>,
) {
    // Reading value during composition ties this item to the state, so a new value redraws it.
    val data = unifiedData.value
    DataSectionUpdateScope(data)
}
