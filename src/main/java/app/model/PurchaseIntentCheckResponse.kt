package app.model

import com.google.gson.annotations.SerializedName as JsonName

// 구매 응답 데이터
data class PurchaseIntentCheckResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("data")
    val data: PurchaseIntentCheckData? = null,
    @JsonName("message")
    val message: String? = null
)
