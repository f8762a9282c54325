package app.model

import com.google.gson.annotations.SerializedName

// 登录响应的完整结构
data class AuthResponse(
    @field:SerializedName("success")
    val success: Boolean = false,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: AuthData? = null
) {
    // 便捷方法：获取data中的message
    fun getDataMessage(): String = data?.token ?: ""

    // 便捷方法：获取用户信息
    fun getUser(): User = data?.user ?: throw IllegalStateException("AuthResponse.user is null")
}
