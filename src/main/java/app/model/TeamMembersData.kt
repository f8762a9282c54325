/*
 * Splits a team into confirmed members and pending ones, and either list may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamMembersData(
    @field:SerializedName("members") val members: List<TeamMember>?,
    @field:SerializedName("pending") val pending: List<TeamMember>?
)
