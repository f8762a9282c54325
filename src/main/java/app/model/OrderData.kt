package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 订单列表 data 字段
 */
data class OrderData(
    @JsonName("items")      val items: List<Order>?,
    @JsonName("pagination") val pagination: Pagination?
)
