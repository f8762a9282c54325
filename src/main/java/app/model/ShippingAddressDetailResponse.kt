package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data is nullable and has no default, so check it for null alongside success.
 */
data class ShippingAddressDetailResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("data") val data: ShippingAddress?
)
