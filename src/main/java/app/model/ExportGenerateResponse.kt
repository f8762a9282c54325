package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only success lacks a default; message and data default to null.
 */
data class ExportGenerateResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String? = null,
    @JsonName("data") val data: ExportGenerateData? = null
)
