package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only id is required; every other field defaults to null.
 */
data class Team(
    @JsonName("id") val id: Int,
    @JsonName("name") val name: String? = null,
    @JsonName("description") val description: String? = null,
    @JsonName("creator_id") val creatorId: Int? = null,
    @JsonName("leader_id") val leaderId: Int? = null,
    @JsonName("leader") val leader: TeamLeader? = null,
    @JsonName("created_at") val createdAt: String? = null,
    @JsonName("updated_at") val updatedAt: String? = null,
    @JsonName("members") val members: List<TeamMember>? = null,
    @JsonName("member_count") val memberCount: Int? = null,
    @JsonName("is_leader") val isLeader: Boolean? = null,
    @JsonName("is_member") val isMember: Boolean? = null,
    @JsonName("status") val status: String? = null
) {
    // A team without a status counts as approved
    val isApproved: Boolean
        get() = status == null || status == "approved"

    /**
     * Only the exact status "pending" counts as pending. A null status is approved, not pending,
     * and any other status is neither.
     */
    val isPending: Boolean
        get() = status == "pending"
}
