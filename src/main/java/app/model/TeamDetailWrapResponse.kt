package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Success is required; the team in data may be null.
 */
data class TeamDetailWrapResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: Team?,
    @JsonName("message") val message: String? = null
)
