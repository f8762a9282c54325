/*
 * Builds the dashboard's lazy column from three items in a fixed order: summary header, season
 * chart, then menu.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal fun LazyListScope.DashboardLazyColumnBuilder(
    unifiedData: MutableState<UnifiedDashboardData?>,
    navController: NavController,
) {
    // The header and chart items both read the same shared state.
    item { UnifiedDataHeaderItem(unifiedData) }
    item { UnifiedDataListItem(unifiedData) }
    item { NavigationItem(navController) }
}
