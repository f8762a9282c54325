package app.model

import com.google.gson.annotations.SerializedName

// 팀 통계
data class TeamStatistics(
    @SerializedName("totalSpecimens")
    val totalSpecimens: Int = 0,
    @SerializedName("identifiedCount")
    val identifiedCount: Int = 0,
    @SerializedName("unidentifiedCount")
    val unidentifiedCount: Int = 0,
    @SerializedName("failedCount")
    val failedCount: Int = 0,
    @SerializedName("monthCount")
    val monthCount: Int = 0,
    @SerializedName("memberCount")
    val memberCount: Int = 0,
    @SerializedName("avgPerMember")
    val avgPerMember: Double = 0.0,
    @SerializedName("memberStats")
    val memberStats: List<MemberStatDto>? = null
)
