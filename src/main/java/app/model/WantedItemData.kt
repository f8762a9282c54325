package app.model

import json.JsonName

/**
 * Unlike SpecimenListData, paging comes only through the nested pagination object.
 */
data class WantedItemData(
    @JsonName("items") val items: List<WantedItem>?,
    @JsonName("pagination") val pagination: Pagination?
)
