package app.model

import com.google.gson.annotations.SerializedName

// 交易请求模型
data class TradeRequest(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("price") val price: String,
    @SerializedName("specimen_id") val specimenId: Int?
)
