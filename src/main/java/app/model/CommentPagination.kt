/*
 * Paging info for comment lists, read by Gson; each field is nullable, so a missing JSON key
 * leaves it null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CommentPagination(
    @SerializedName("page") val page: Int?,
    @SerializedName("total") val total: Int?,
    @SerializedName("pages") val pages: Int?,
    @SerializedName("has_next") val hasNext: Boolean?
)
