package app.model

import com.google.gson.annotations.SerializedName as b_2

// 交易请求模型
data class TradeRequest(
    @b_2("title") val title: String,
    @b_2("description") val description: String,
    @b_2("price") val price: String,
    @b_2("specimen_id") val specimenId: Int?
)
