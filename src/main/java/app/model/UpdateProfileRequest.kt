package app.model

import com.google.gson.annotations.SerializedName as JsonName

/** 更新个人资料请求，所有字段均可选 */
data class UpdateProfileRequest(
    @JsonName("name") val name: String? = null,
    @JsonName("phone") val phone: String? = null,
    @JsonName("email") val email: String? = null,
    @JsonName("address") val address: String? = null,
    @JsonName("code_prefix") val codePrefix: String? = null,
    @JsonName("collector") val collector: String? = null
)
