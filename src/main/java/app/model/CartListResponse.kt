package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 购物车列表
 */
data class CartListResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("data") val data: List<CartItem>?
)
