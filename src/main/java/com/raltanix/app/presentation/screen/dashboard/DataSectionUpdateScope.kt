package com.raltanix.app.presentation.screen.dashboard

import androidx.compose.runtime.Composable

/**
 * Possibly null data is passed unchanged to SummaryCard.
 */
@Composable
private fun DataSectionUpdateScope(
    data: UnifiedDashboardData?,
) {
    SummaryCard(data)
}
