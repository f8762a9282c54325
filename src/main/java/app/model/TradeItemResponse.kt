package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three arguments have no default and must be given; message and data may be null.
 */
data class TradeItemResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("data") val data: TradeItemData?
) {
    val dataValue: TradeItemData? get() = data
}
