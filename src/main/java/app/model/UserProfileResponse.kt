/*
 * Gson envelope holding a success flag, the nullable user profile and an optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserProfileResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: User?,
    @SerializedName("message")
    val message: String? = null,
)
