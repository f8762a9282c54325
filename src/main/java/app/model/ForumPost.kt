/*
 * Gson model for one forum post with its author, images, specimen, counts and timestamps, plus
 * getter aliases that return the same values.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForumPost(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("user") val author: PostAuthor? = null,
    @SerializedName("images") val images: List<PostImage>? = null,
    @SerializedName("specimen") val specimen: PostSpecimen? = null,
    @SerializedName("like_count") val likeCount: Int? = 0,
    @SerializedName("comment_count") val commentCount: Int? = 0,
    @SerializedName("is_liked") val isLiked: Boolean? = false,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
) {
    // The screens read these fields under these names too.
    val postId: Int? get() = id
    val contentText: String? get() = content
    /**
     * author is filled from the JSON key "user".
     */
    val authorUser: PostAuthor? get() = author
    val imageList: List<PostImage>? get() = images
    val likedFlag: Boolean? get() = isLiked
    /**
     * Defaults of 0 or false apply only when a key is absent; an explicit JSON null still yields
     * null.
     */
    val likeTotal: Int? get() = likeCount
    val commentTotal: Int? get() = commentCount
    val createdTime: String? get() = createdAt
}
