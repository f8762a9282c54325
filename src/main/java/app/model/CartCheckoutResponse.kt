package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * message and data are both nullable, so a successful response may still lack either.
 */
data class CartCheckoutResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String?,
    @b_2("data") val data: CartCheckoutData?
)
