package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 点赞响应
 */
data class LikeResponse(
    @JsonName("success")
    val success: Boolean,

    @JsonName("data")
    val data: LikeData? = null,

    @JsonName("message")
    val message: String? = null
) {
    val likeData: LikeData? get() = data
}
