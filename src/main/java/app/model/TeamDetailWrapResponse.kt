/*
 * Gson-mapped reply wrapping a single nullable Team with a success flag and an optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamDetailWrapResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Team?,
    @SerializedName("message") val message: String? = null
)
