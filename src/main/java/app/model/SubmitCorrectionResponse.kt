package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 提交纠错响应
 */
data class SubmitCorrectionResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("code")
    val code: Int?,
    @JsonName("message")
    val message: String?,
    @JsonName("data")
    val data: FungusCorrection?
)
