/*
 * Holds one page of trade items and its pagination; itemList just returns items.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TradeItemData(
    @SerializedName("items") val items: List<TradeItem>?,
    @SerializedName("pagination") val pagination: Pagination?
) {
    val itemList: List<TradeItem>? get() = items
}
