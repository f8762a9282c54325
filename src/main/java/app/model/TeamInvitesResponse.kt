/*
 * Wraps a team-invites reply: a success flag, nullable invite data and an optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamInvitesResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: TeamInvitesData?,
    @SerializedName("message") val message: String? = null
)
