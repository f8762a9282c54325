package app.model

import com.google.gson.annotations.SerializedName as JsonName

// 요청
data class PurchaseIntentRequest(
    @JsonName("message")
    val message: String? = null
)
