package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A page of history items; every field, including items, defaults to null.
 */
data class SpecimenHistoryData(
    @JsonName("items")
    val items: List<SpecimenHistory>? = null,

    @JsonName("total")
    val total: Int? = null,

    @JsonName("pages")
    val pages: Int? = null,

    @JsonName("page")
    val page: Int? = null
)
