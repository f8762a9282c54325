package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * 加入购物车响应
 */
data class CartAddResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String?,
    @b_2("data") val data: CartItem?
)
