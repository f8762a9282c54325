/*
 * Response envelope with a success flag, an optional stats overview and a message that defaults to
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenStatsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: SpecimenStatsOverview?,
    @SerializedName("message")
    val message: String? = null
)
