package app.model

import com.google.gson.annotations.SerializedName

// 구매 응답 데이터
data class PurchaseIntentCheckResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: PurchaseIntentCheckData? = null,
    @SerializedName("message")
    val message: String? = null
)
