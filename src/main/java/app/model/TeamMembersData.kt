package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists are nullable with no default, so callers must handle null, not only empty.
 */
data class TeamMembersData(
    @field:b_2("members") val members: List<TeamMember>?,
    @field:b_2("pending") val pending: List<TeamMember>?
)
