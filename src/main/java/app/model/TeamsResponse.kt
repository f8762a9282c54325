/*
 * Teams list response that wraps a TeamsData page with a success flag and an optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: TeamsData?,
    @SerializedName("message") val message: String? = null
)
