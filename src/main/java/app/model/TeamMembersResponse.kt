package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The types allow data to be null even when success is true; message defaults to null.
 */
data class TeamMembersResponse(
    @field:b_2("success") val success: Boolean,
    @field:b_2("data") val data: TeamMembersData?,
    @field:b_2("message") val message: String? = null
)
