/*
 * Holds one field survey as read from JSON by Gson, mapping snake_case keys to camelCase
 * properties; counts and distance default to zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as nullable raw strings, so any parsing is left to callers.
 */
data class FieldSurveyDto(
    val id: Int,
    @field:SerializedName("client_uuid") val clientUuid: String,
    val title: String,
    val status: String,
    @field:SerializedName("total_distance_meters") val totalDistanceMeters: Double = 0.0,
    @field:SerializedName("point_count") val pointCount: Int = 0,
    @field:SerializedName("event_count") val eventCount: Int = 0,
    @field:SerializedName("specimen_count") val specimenCount: Int = 0,
    @field:SerializedName("started_at") val startedAt: String? = null,
    @field:SerializedName("ended_at") val endedAt: String? = null,
    @field:SerializedName("updated_at") val updatedAt: String? = null
)
