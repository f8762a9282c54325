package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Built with no arguments, this reports failure: success false, data and message null.
 */
data class AvatarUploadResponse(
    @b_2("success") val success: Boolean = false,
    @b_2("data") val data: AvatarData? = null,
    @b_2("message") val message: String? = null
)
