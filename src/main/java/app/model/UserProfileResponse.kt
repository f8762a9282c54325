package app.model

import app.json.JsonName

/**
 * data is nullable, so a true success does not guarantee a User.
 */
data class UserProfileResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("data")
    val data: User?,
    @JsonName("message")
    val message: String? = null,
)
