package app.model

import app.json.JsonName

/**
 * Success has no default; data has no default but may be null.
 */
data class OrderResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: OrderData?,
    @JsonName("message") val message: String? = null
)
