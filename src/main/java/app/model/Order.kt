package app.model

import com.google.gson.annotations.SerializedName

/**
 * 订单
 */
data class Order(
    @SerializedName("id")              val id: Int = 0,
    @SerializedName("trade_item_id")   val tradeItemId: Int = 0,
    @SerializedName("buyer_id")        val buyerId: Int = 0,
    @SerializedName("seller_id")       val sellerId: Int = 0,
    @SerializedName("type")            val type: String? = null,
    @SerializedName("status")          val status: String = "",
    @SerializedName("total_amount")    val totalAmountText: String = "",
    @SerializedName("created_at")      val createdAt: String? = null,
    @SerializedName("updated_at")      val updatedAt: String? = null,
    @SerializedName("trade_item")      val tradeItem: TradeItem? = null
) {
    // 后端 total_amount 是字符串，转 Double
    val totalAmountValue: Double get() = totalAmountText.toDoubleOrNull() ?: 0.0
}
