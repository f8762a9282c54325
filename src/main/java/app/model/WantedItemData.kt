/*
 * Holds a Gson-decoded page of wanted items with its Pagination.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WantedItemData(
    @SerializedName("items") val items: List<WantedItem>?,
    @SerializedName("pagination") val pagination: Pagination?
) {
    /**
     * Returns items as it is, null included.
     */
    val itemList: List<WantedItem>? get() = items
}
