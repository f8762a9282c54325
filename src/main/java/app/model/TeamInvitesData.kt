/*
 * A set of team invites: a nullable item list and a nullable total count.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamInvitesData(
    @SerializedName("items") val items: List<TeamInviteItem>?,
    @SerializedName("total") val total: Int?
)
