/*
 * Wraps a single shipping address with a success flag and a message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ShippingAddressDetailResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ShippingAddress?
)
