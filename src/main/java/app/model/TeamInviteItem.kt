package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id and teamId are required; every other field may be null.
 */
data class TeamInviteItem(
    @b_2("id") val id: Int,
    @b_2("team_id") val teamId: Int,
    @b_2("team_name") val teamName: String?,
    @b_2("inviter_id") val inviterId: Int?,
    @b_2("inviter_name") val inviterName: String?,
    @b_2("status") val status: String?,
    @b_2("created_at") val createdAt: String?
) {
    val inviteId: Int get() = id
}
