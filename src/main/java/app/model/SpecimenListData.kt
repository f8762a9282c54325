package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Paging comes both as flat fields and as a nested pagination object.
 */
data class SpecimenListData(
    @JsonName("items") val items: List<Specimen>?,
    @JsonName("total") val total: Int?,
    @JsonName("page") val page: Int?,
    @JsonName("page_size") val pageSize: Int?,
    @JsonName("pages") val pages: Int?,
    @JsonName("pagination") val pagination: Pagination?
)
