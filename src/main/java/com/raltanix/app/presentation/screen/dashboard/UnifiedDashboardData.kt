/*
 * Holds one immutable snapshot of dashboard statistics: headline counts, per-month, family,
 * altitude, habitat, collector and season series, and an admin flag, with every field defaulting
 * to zero, false or empty.
 */
package com.raltanix.app.presentation.screen.dashboard

data class UnifiedDashboardData(
    val totalSpecimens: Int = 0,
    val speciesCount: Int = 0,
    val monthlyNew: Int = 0,
    val identifiedCount: Int = 0,
    val identificationRate: Float = 0f,
    val monthlyData: List<MonthData> = emptyList(),
    val familyData: List<NameCountItem> = emptyList(),
    val altitudeData: List<RangeCountItem> = emptyList(),
    val habitatData: List<NameCountItem> = emptyList(),
    val collectorData: List<NameCountItem> = emptyList(),
    val seasonData: List<SeasonCountItem> = emptyList(),
    val isAdmin: Boolean = false
)
