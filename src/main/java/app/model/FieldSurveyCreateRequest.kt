/*
 * Carries the fields for creating a field survey, written with snake_case JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Visibility defaults to PRIVATE; notes and teamId may stay null.
 */
data class FieldSurveyCreateRequest(
    @SerializedName("client_uuid") val clientUuid: String,
    val title: String,
    val notes: String? = null,
    @SerializedName("team_id") val teamId: Int? = null,
    val visibility: String = "PRIVATE",
    @SerializedName("started_at") val startedAt: String
)
