/*
 * Gson-mapped response envelope holding a success flag, optional history data and an optional
 * message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenHistoryResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: SpecimenHistoryData?,
    @SerializedName("message") val message: String? = null
)
