/*
 * Wraps a post-creation reply, and two getters re-expose success and data under other names.
 */
package app.model

import com.google.gson.annotations.SerializedName

// 服务器返回的发帖响应模型
data class ForumPostResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: ForumPost?,
    @SerializedName("message") val message: String? = null
) {
    /**
     * Always equals success.
     */
    val isSuccess: Boolean get() = success
    /**
     * Returns data itself.
     */
    val dataAlias: ForumPost? get() = data
}
