package app.model

import com.google.gson.annotations.SerializedName

/**
 * 提交纠错响应
 */
data class SubmitCorrectionResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: FungusCorrection?
)
