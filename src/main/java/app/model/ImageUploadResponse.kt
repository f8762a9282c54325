/*
 * Result of an image upload: a success flag plus an optional url and message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ImageUploadResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("url") val url: String?,
    @SerializedName("message") val message: String?
)
