package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike SpecimenListData, paging comes only through the nested pagination object.
 */
data class WantedItemData(
    @JsonName("items") val items: List<WantedItem>?,
    @JsonName("pagination") val pagination: Pagination?
) {
    val itemList: List<WantedItem>? get() = items
}
