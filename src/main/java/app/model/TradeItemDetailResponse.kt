package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the other responses, message and data have no default and must be passed.
 */
data class TradeItemDetailResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String?,
    @b_2("data") val data: TradeItem?
)
