/*
 * Paging metadata plus has_next; built with no arguments it means page 1 of 1, 50 per page, zero
 * total.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PaginationInfo(
    @SerializedName("page") val page: Int? = 1,
    @SerializedName("per_page") val perPage: Int? = 50,
    @SerializedName("total") val total: Int? = 0,
    @SerializedName("pages") val pages: Int? = 1,
    @SerializedName("has_next") val hasNext: Boolean? = false
)
