/*
 * One page of forum posts as Gson reads it, with its paging counts.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The defaults describe an empty first page of one.
 */
data class ForumPostListData(
    @SerializedName("items") val items: List<ForumPost>? = null,
    @SerializedName("total") val total: Int? = 0,
    @SerializedName("pages") val pages: Int? = 1,
    @SerializedName("page") val page: Int? = 1
)
