/*
 * Gson-mapped order reply pairing a success flag with a nullable OrderData payload and an optional
 * message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: OrderData?,
    @SerializedName("message") val message: String? = null
)
