package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only id is required; every other field defaults to null, so readers must handle a missing user,
 * role, status or specimenCount.
 */
data class TeamMember(
    @JsonName("id") val id: Int,
    @JsonName("team_id") val teamId: Int? = null,
    @JsonName("user_id") val userId: Int? = null,
    @JsonName("user") val user: User? = null,
    @JsonName("role") val role: String? = null,
    @JsonName("status") val status: String? = null,
    @JsonName("joined_at") val joinedAt: String? = null,
    @JsonName("name") val name: String? = null,
    @JsonName("phone") val phone: String? = null,
    @JsonName("avatar") val avatar: String? = null,
    @JsonName("specimen_count") val specimenCount: Int? = null,
    @JsonName("source") val source: String? = null
)
