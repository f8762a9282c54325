package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 点赞数据
 */
data class LikeData(
    @JsonName("is_liked")
    val isLiked: Boolean? = null,

    @JsonName("like_count")
    val likeCount: Int? = null
) {
    val likedStatus: Boolean? get() = isLiked
    val likeTotal: Int? get() = likeCount
}
