/*
 * Gson reads the like state and like count into nullable fields, and likedStatus and likeTotal
 * return those fields unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 点赞数据
 */
data class LikeData(
    @SerializedName("is_liked")
    val isLiked: Boolean? = null,

    @SerializedName("like_count")
    val likeCount: Int? = null
) {
    val likedStatus: Boolean? get() = isLiked
    val likeTotal: Int? get() = likeCount
}
