package app.model

import I1.b_2

/**
 * Both items and total may be null, separate from an empty list.
 */
data class TeamInvitesData(
    @b_2("items") val items: List<TeamInviteItem>?,
    @b_2("total") val total: Int?
)
