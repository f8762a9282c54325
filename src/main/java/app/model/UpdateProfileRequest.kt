package app.model

import com.google.gson.annotations.SerializedName

/** 更新个人资料请求，所有字段均可选 */
data class UpdateProfileRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("code_prefix") val codePrefix: String? = null,
    @SerializedName("collector") val collector: String? = null
)
