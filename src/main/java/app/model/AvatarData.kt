package app.model

import serialization.JsonName

/**
 * Holds one avatar string; it defaults to empty when no value is set.
 */
data class AvatarData(
    @JsonName("avatar") val avatar: String = ""
)
