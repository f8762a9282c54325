package app.model

import com.google.gson.annotations.SerializedName

/**
 * 订单列表 data 字段
 */
data class OrderData(
    @SerializedName("items")      val items: List<Order>?,
    @SerializedName("pagination") val pagination: Pagination?
)
