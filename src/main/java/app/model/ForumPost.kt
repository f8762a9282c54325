package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Counts default to zero and isLiked to false, but all stay nullable.
 */
data class ForumPost(
    @b_2("id") val id: Int? = null,
    @b_2("title") val title: String? = null,
    @b_2("content") val content: String? = null,
    @b_2("user") val author: PostAuthor? = null,
    @b_2("images") val images: List<PostImage>? = null,
    @b_2("specimen") val specimen: PostSpecimen? = null,
    @b_2("like_count") val likeCount: Int? = 0,
    @b_2("comment_count") val commentCount: Int? = 0,
    @b_2("is_liked") val isLiked: Boolean? = false,
    @b_2("created_at") val createdAt: String? = null,
    @b_2("updated_at") val updatedAt: String? = null,
) {
    // The screens read these fields under these names too.
    val postId: Int? get() = id
    val contentText: String? get() = content
    val authorUser: PostAuthor? get() = author
    val imageList: List<PostImage>? get() = images
    val likedFlag: Boolean? get() = isLiked
    val likeTotal: Int? get() = likeCount
    val commentTotal: Int? get() = commentCount
    val createdTime: String? get() = createdAt
}
