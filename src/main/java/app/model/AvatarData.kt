package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Holds one avatar string; it defaults to empty when no value is set.
 */
data class AvatarData(
    @JsonName("avatar") val avatar: String = ""
)
