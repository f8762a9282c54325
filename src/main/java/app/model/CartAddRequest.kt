package app.model

import I1.b_2

/**
 * Carries only the trade item id; this request sends no quantity.
 */
data class CartAddRequest(
    @b_2("trade_item_id") val tradeItemId: Int
)
