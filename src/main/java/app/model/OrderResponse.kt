package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Success has no default; data has no default but may be null.
 */
data class OrderResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: OrderData?,
    @JsonName("message") val message: String? = null
)
