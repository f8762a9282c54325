package app.model

import com.google.gson.annotations.SerializedName

/**
 * 单个购物车项
 */
data class CartItem(
    @SerializedName("id") val id: Int,
    @SerializedName("trade_item") val tradeItem: TradeItem?,
    @SerializedName("created_at") val createdAt: String?
)
