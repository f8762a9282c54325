package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data and message are nullable, but only message defaults to null.
 */
data class TeamInvitesResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: TeamInvitesData?,
    @JsonName("message") val message: String? = null
)
