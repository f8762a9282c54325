/*
 * Reply to a trade listing call, with a success flag, a message and optional data.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TradeItemResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: TradeItemData?
) {
    /**
     * Read-only alias that returns data unchanged.
     */
    val dataValue: TradeItemData? get() = data
}
