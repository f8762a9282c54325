/*
 * Gson-mapped export reply: a success flag plus an optional message and ExportGenerateData
 * payload.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ExportGenerateResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: ExportGenerateData? = null
)
