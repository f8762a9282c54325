package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only message has a default; the address list may be null, not just empty.
 */
data class ShippingAddressListResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: List<ShippingAddress>?,
    @b_2("message") val message: String? = null
)
