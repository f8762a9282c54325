package app.model

import com.google.gson.annotations.SerializedName as JsonName

// 登录响应的完整结构
data class AuthResponse(
    @field:JsonName("success")
    val success: Boolean = false,
    @field:JsonName("message")
    val message: String? = null,
    @field:JsonName("data")
    val data: AuthData? = null
) {
    // 便捷方法：获取data中的message
    fun getDataMessage(): String = data?.token ?: ""

    // 便捷方法：获取用户信息
    fun getUser(): User = data?.user ?: throw IllegalStateException("AuthResponse.user is null")
}
