package app.model

import com.google.gson.annotations.SerializedName as JsonName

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
