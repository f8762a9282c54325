package app.model

import com.google.gson.annotations.SerializedName as b_2

// 服务器返回的发帖响应模型
data class ForumPostResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: ForumPost?,
    @b_2("message") val message: String? = null
) {
    val isSuccess: Boolean get() = success
    val dataAlias: ForumPost? get() = data
}
