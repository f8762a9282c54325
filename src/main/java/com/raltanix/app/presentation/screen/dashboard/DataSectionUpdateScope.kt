/*
 * Renders SummaryCard for dashboard data that may be null.
 */
package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.runtime.Composable

@Composable
internal fun DataSectionUpdateScope(
    data: UnifiedDashboardData?,
) {
    SummaryCard(data)
}
