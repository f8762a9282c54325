/*
 * Describes a team as Gson decodes it, with every field except id nullable, and derives the
 * approval state from the status string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("creator_id") val creatorId: Int? = null,
    @SerializedName("leader_id") val leaderId: Int? = null,
    @SerializedName("leader") val leader: TeamLeader? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("members") val members: List<TeamMember>? = null,
    @SerializedName("member_count") val memberCount: Int? = null,
    @SerializedName("is_leader") val isLeader: Boolean? = null,
    @SerializedName("is_member") val isMember: Boolean? = null,
    @SerializedName("status") val status: String? = null
) {
    // A team without a status counts as approved
    val isApproved: Boolean
        get() = status == null || status == "approved"

    /**
     * Unlike isApproved, a null status does not count here, so a team with no status is approved
     * but never pending; any other status, such as "rejected", makes both flags false.
     */
    val isPending: Boolean
        get() = status == "pending"
}
