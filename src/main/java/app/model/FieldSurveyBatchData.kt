package app.model

import com.google.gson.annotations.SerializedName

/**
 * accepted and duplicates carry no SerializedName key and default to zero; the rest default to null.
 */
data class FieldSurveyBatchData(
    val accepted: Int = 0,
    val duplicates: Int = 0,
    @SerializedName("point_count")
    val pointCount: Int? = null,
    @SerializedName("event_count")
    val eventCount: Int? = null,
    @SerializedName("total_distance_meters")
    val totalDistanceMeters: Double? = null
)
