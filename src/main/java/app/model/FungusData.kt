package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so missing items or paging arrive as null.
 */
data class FungusData(
    @b_2("items") val items: List<Fungus>?,
    @b_2("suggestions") val suggestions: List<String>?,
    @b_2("total") val total: Int?,
    @b_2("page") val page: Int?,
    @b_2("page_size") val pageSize: Int?,
    @b_2("pages") val pages: Int?
)
