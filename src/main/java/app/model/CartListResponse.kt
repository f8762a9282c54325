package app.model

import com.google.gson.annotations.SerializedName

/**
 * 购物车列表
 */
data class CartListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: List<CartItem>?
)
