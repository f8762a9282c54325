package app.model

import com.google.gson.annotations.SerializedName as JsonName

/** 单团队响应 */
data class SingleTeamResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: Team?,
    @JsonName("message") val message: String? = null,
    @JsonName("share_code") val shareCode: String? = null
)
