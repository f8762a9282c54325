/*
 * Wraps the team member lists with a success flag, a nullable data payload and an optional
 * message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamMembersResponse(
    @field:SerializedName("success") val success: Boolean,
    @field:SerializedName("data") val data: TeamMembersData?,
    @field:SerializedName("message") val message: String? = null
)
