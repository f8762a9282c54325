package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike SpecimenListResponse, message has no default, so constructors must pass it.
 */
data class DeliveryNoticeResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("data") val data: DeliveryNoticeData?
)
