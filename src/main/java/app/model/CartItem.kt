package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 单个购物车项
 */
data class CartItem(
    @JsonName("id") val id: Int,
    @JsonName("trade_item") val tradeItem: TradeItem?,
    @JsonName("created_at") val createdAt: String?
)
