package app.model

import json.JsonName

// 요청
data class PurchaseIntentRequest(
    @JsonName("message")
    val message: String? = null
)
