package app.model

import app.json.JsonName

/**
 * Success is required; the team in data may be null.
 */
data class TeamDetailWrapResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: Team?,
    @JsonName("message") val message: String? = null
)
