package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable without defaults, so callers must pass each explicitly.
 */
data class TeamLeader(
    @JsonName("id") val id: Int?,
    @JsonName("name") val name: String?,
    @JsonName("avatar") val avatar: String?
)
