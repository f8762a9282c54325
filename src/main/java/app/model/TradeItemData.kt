package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable with no default, so callers must handle a missing list.
 */
data class TradeItemData(
    @b_2("items") val items: List<TradeItem>?,
    @b_2("pagination") val pagination: Pagination?
) {
    val itemList: List<TradeItem>? get() = items
}
