/*
 * Holds one forum comment as parsed by Gson; every field is nullable, so missing keys stay null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForumComment(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("user") val author: PostAuthor? = null,
    @SerializedName("post_id") val postId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
