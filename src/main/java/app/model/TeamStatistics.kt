package app.model

import com.google.gson.annotations.SerializedName as JsonName

// 팀 통계
data class TeamStatistics(
    @JsonName("totalSpecimens")
    val totalSpecimens: Int = 0,
    @JsonName("identifiedCount")
    val identifiedCount: Int = 0,
    @JsonName("unidentifiedCount")
    val unidentifiedCount: Int = 0,
    @JsonName("failedCount")
    val failedCount: Int = 0,
    @JsonName("monthCount")
    val monthCount: Int = 0,
    @JsonName("memberCount")
    val memberCount: Int = 0,
    @JsonName("avgPerMember")
    val avgPerMember: Double = 0.0,
    @JsonName("memberStats")
    val memberStats: List<MemberStatDto>? = null
)
