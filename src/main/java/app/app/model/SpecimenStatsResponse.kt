package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike success, message defaults to null, so it may be omitted when constructing a response.
 */
data class SpecimenStatsResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("data")
    val data: SpecimenStatsOverview?,
    @JsonName("message")
    val message: String? = null
)
