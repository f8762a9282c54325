/*
 * Gson maps a like reply's success flag, optional LikeData and message, and likeData returns data
 * as it is.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * 点赞响应
 */
data class LikeResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: LikeData? = null,

    @SerializedName("message")
    val message: String? = null
) {
    val likeData: LikeData? get() = data
}
