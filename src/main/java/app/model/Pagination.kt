/*
 * Paging metadata read from snake_case JSON keys; each field is nullable and defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("pages") val pages: Int? = null
)
