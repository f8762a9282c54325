/*
 * Holds a Gson-mapped reply: success flag, nullable list of shipping addresses, optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ShippingAddressListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: List<ShippingAddress>?,
    @SerializedName("message") val message: String? = null
)
