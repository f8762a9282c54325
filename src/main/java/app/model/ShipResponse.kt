package app.model

import com.google.gson.annotations.SerializedName as b_2

// 发货响应模型
data class ShipResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String?,
    @b_2("data") val data: ShipResponseData?
)
