/*
 * Gson model for a single trade item reply; message and data may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TradeItemDetailResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: TradeItem?
)
