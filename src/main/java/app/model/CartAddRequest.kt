/*
 * Request body that adds one trade item to the cart, serialized as trade_item_id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CartAddRequest(
    @SerializedName("trade_item_id") val tradeItemId: Int
)
