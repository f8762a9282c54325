package app.model

import com.google.gson.annotations.SerializedName

// 요청
data class PurchaseIntentRequest(
    @SerializedName("message")
    val message: String? = null
)
