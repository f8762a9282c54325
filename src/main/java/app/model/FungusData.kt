/*
 * Paged fungus search result with items, suggestion strings and paging counts. Every field is
 * nullable, so callers must handle absent values.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FungusData(
    @SerializedName("items") val items: List<Fungus>?,
    @SerializedName("suggestions") val suggestions: List<String>?,
    @SerializedName("total") val total: Int?,
    @SerializedName("page") val page: Int?,
    @SerializedName("page_size") val pageSize: Int?,
    @SerializedName("pages") val pages: Int?
)
