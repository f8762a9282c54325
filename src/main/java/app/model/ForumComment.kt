package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so callers must handle absent values.
 */
data class ForumComment(
    @b_2("id") val id: Int? = null,
    @b_2("content") val content: String? = null,
    @b_2("user") val author: PostAuthor? = null,
    @b_2("post_id") val postId: Int? = null,
    @b_2("created_at") val createdAt: String? = null,
)
