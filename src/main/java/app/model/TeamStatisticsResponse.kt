/*
 * Gson-mapped team statistics response; data is nullable but, unlike message, has no default.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TeamStatisticsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: TeamStatistics?,
    @SerializedName("message") val message: String? = null,
)
