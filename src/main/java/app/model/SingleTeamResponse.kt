package app.model

import com.google.gson.annotations.SerializedName

/** 单团队响应 */
data class SingleTeamResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Team?,
    @SerializedName("message") val message: String? = null,
    @SerializedName("share_code") val shareCode: String? = null
)
