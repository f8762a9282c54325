/*
 * Describes a team leader by id, name and avatar, each nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamLeader(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("avatar") val avatar: String?
)
