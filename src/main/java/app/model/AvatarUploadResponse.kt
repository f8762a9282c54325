/*
 * Holds an avatar upload reply mapped by Gson: success flag, optional avatar data, optional
 * message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AvatarUploadResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: AvatarData? = null,
    @SerializedName("message") val message: String? = null
)
