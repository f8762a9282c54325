package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so a missing value stays distinguishable from zero.
 */
data class Pagination(
    @b_2("page") val page: Int? = null,
    @b_2("per_page") val perPage: Int? = null,
    @b_2("total") val total: Int? = null,
    @b_2("pages") val pages: Int? = null
)
