package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable; items defaults to null, total to 0, pages and page to 1.
 */
data class ForumPostListData(
    @JsonName("items") val items: List<ForumPost>? = null,
    @JsonName("total") val total: Int? = 0,
    @JsonName("pages") val pages: Int? = 1,
    @JsonName("page") val page: Int? = 1
)
