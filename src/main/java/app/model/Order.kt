package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 订单
 */
data class Order(
    @JsonName("id")              val id: Int = 0,
    @JsonName("trade_item_id")   val tradeItemId: Int = 0,
    @JsonName("buyer_id")        val buyerId: Int = 0,
    @JsonName("seller_id")       val sellerId: Int = 0,
    @JsonName("type")            val type: String? = null,
    @JsonName("status")          val status: String = "",
    @JsonName("total_amount")    val totalAmountText: String = "",
    @JsonName("created_at")      val createdAt: String? = null,
    @JsonName("updated_at")      val updatedAt: String? = null,
    @JsonName("trade_item")      val tradeItem: TradeItem? = null
) {
    // 后端 total_amount 是字符串，转 Double
    val totalAmountValue: Double get() = totalAmountText.toDoubleOrNull() ?: 0.0
}
