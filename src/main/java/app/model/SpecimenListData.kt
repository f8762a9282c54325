/*
 * Holds one page of specimens decoded by Gson, with paging given both as flat fields and as a
 * nested Pagination object.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenListData(
    @SerializedName("items") val items: List<Specimen>?,
    @SerializedName("total") val total: Int?,
    @SerializedName("page") val page: Int?,
    @SerializedName("page_size") val pageSize: Int?,
    @SerializedName("pages") val pages: Int?,
    @SerializedName("pagination") val pagination: Pagination?
)
