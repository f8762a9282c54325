/*
 * Models one team member as mapped from JSON; only id is non-null, and every other field is
 * nullable and defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Holds team_id and user_id, a nested user object and flat name, phone and avatar fields, so a
 * member can be read from either nested or flat keys, plus specimen_count and source.
 */
data class TeamMember(
    @SerializedName("id") val id: Int,
    @SerializedName("team_id") val teamId: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("joined_at") val joinedAt: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("specimen_count") val specimenCount: Int? = null,
    @SerializedName("source") val source: String? = null
)
