package app.model

import com.google.gson.annotations.SerializedName

/**
 * 统一仪表盘统计数据（基础标量字段与图表分布字段，列表字段缺省为空列表）。
 */
data class UnifiedDashboardData(
    @SerializedName("total_specimens") val totalSpecimens: Int = 0,
    @SerializedName("species_count") val speciesCount: Int = 0,
    @SerializedName("monthly_new") val monthlyNew: Int = 0,
    @SerializedName("identified_count") val identifiedCount: Int = 0,
    @SerializedName("identification_rate") val identificationRate: Float = 0f,
    @SerializedName("monthly_data") val monthlyData: List<MonthData> = emptyList(),
    @SerializedName("family_data") val familyData: List<NameCountItem> = emptyList(),
    @SerializedName("altitude_data") val altitudeData: List<RangeCountItem> = emptyList(),
    @SerializedName("habitat_data") val habitatData: List<NameCountItem> = emptyList(),
    @SerializedName("collector_data") val collectorData: List<NameCountItem> = emptyList(),
    @SerializedName("season_data") val seasonData: List<SeasonCountItem> = emptyList(),
    @SerializedName("is_admin") val isAdmin: Boolean = false
)
