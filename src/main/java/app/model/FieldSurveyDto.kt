package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts and distance default to zero and timestamps to null, so callers may omit them when
 * constructing.
 */
data class FieldSurveyDto(
    val id: Int,
    @field:b_2("client_uuid") val clientUuid: String,
    val title: String,
    val status: String,
    @field:b_2("total_distance_meters") val totalDistanceMeters: Double = 0.0,
    @field:b_2("point_count") val pointCount: Int = 0,
    @field:b_2("event_count") val eventCount: Int = 0,
    @field:b_2("specimen_count") val specimenCount: Int = 0,
    @field:b_2("started_at") val startedAt: String? = null,
    @field:b_2("ended_at") val endedAt: String? = null,
    @field:b_2("updated_at") val updatedAt: String? = null
)
