package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the trade item id; this request sends no quantity.
 */
data class CartAddRequest(
    @b_2("trade_item_id") val tradeItemId: Int
)
