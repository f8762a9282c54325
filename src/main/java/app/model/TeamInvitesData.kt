package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both items and total may be null, separate from an empty list.
 */
data class TeamInvitesData(
    @b_2("items") val items: List<TeamInviteItem>?,
    @b_2("total") val total: Int?
)
