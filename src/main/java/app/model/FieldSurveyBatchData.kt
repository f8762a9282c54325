package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * accepted and duplicates carry no b_2 key and default to zero; the rest default to null.
 */
data class FieldSurveyBatchData(
    val accepted: Int = 0,
    val duplicates: Int = 0,
    @b_2("point_count")
    val pointCount: Int? = null,
    @b_2("event_count")
    val eventCount: Int? = null,
    @b_2("total_distance_meters")
    val totalDistanceMeters: Double? = null
)
