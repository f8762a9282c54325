package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults describe one empty first page of 50 with no next page.
 */
data class PaginationInfo(
    @b_2("page") val page: Int? = 1,
    @b_2("per_page") val perPage: Int? = 50,
    @b_2("total") val total: Int? = 0,
    @b_2("pages") val pages: Int? = 1,
    @b_2("has_next") val hasNext: Boolean? = false
)
