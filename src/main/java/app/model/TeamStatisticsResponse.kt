package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data may be null, so check it before reading any statistics.
 */
data class TeamStatisticsResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: TeamStatistics?,
    @JsonName("message") val message: String? = null,
)
