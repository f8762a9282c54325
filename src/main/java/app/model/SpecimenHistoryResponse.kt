package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only message has a default; success and data must always be given.
 */
data class SpecimenHistoryResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: SpecimenHistoryData?,
    @JsonName("message") val message: String? = null
)
