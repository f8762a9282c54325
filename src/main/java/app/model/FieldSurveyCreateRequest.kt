package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * clientUuid and startedAt are required; visibility falls back to "PRIVATE" when omitted.
 */
data class FieldSurveyCreateRequest(
    @JsonName("client_uuid") val clientUuid: String,
    val title: String,
    val notes: String? = null,
    @JsonName("team_id") val teamId: Int? = null,
    val visibility: String = "PRIVATE",
    @JsonName("started_at") val startedAt: String
)
