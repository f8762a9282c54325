package app.model

import com.google.gson.annotations.SerializedName

// 发货响应模型
data class ShipResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ShipResponseData?
)
