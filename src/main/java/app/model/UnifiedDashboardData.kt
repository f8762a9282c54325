package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * 统一仪表盘统计数据（基础标量字段与图表分布字段，列表字段缺省为空列表）。
 */
data class UnifiedDashboardData(
    @b_2("total_specimens") val totalSpecimens: Int = 0,
    @b_2("species_count") val speciesCount: Int = 0,
    @b_2("monthly_new") val monthlyNew: Int = 0,
    @b_2("identified_count") val identifiedCount: Int = 0,
    @b_2("identification_rate") val identificationRate: Float = 0f,
    @b_2("monthly_data") val monthlyData: List<MonthData> = emptyList(),
    @b_2("family_data") val familyData: List<NameCountItem> = emptyList(),
    @b_2("altitude_data") val altitudeData: List<RangeCountItem> = emptyList(),
    @b_2("habitat_data") val habitatData: List<NameCountItem> = emptyList(),
    @b_2("collector_data") val collectorData: List<NameCountItem> = emptyList(),
    @b_2("season_data") val seasonData: List<SeasonCountItem> = emptyList(),
    @b_2("is_admin") val isAdmin: Boolean = false
)
