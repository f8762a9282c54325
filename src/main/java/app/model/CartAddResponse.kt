package app.model

import com.google.gson.annotations.SerializedName

/**
 * 加入购物车响应
 */
data class CartAddResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: CartItem?
)
