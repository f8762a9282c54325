/*
 * A team invite read from JSON; id and teamId are non-null Ints and every other field is nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamInviteItem(
    @SerializedName("id") val id: Int,
    @SerializedName("team_id") val teamId: Int,
    @SerializedName("team_name") val teamName: String?,
    @SerializedName("inviter_id") val inviterId: Int?,
    @SerializedName("inviter_name") val inviterName: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("created_at") val createdAt: String?
) {
    /**
     * Returns exactly the value of id.
     */
    val inviteId: Int get() = id
}
