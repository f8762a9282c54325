package app.model

import com.google.gson.annotations.SerializedName

/**
 * message and data are both nullable, so a successful response may still lack either.
 */
data class CartCheckoutResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: CartCheckoutData?
)
