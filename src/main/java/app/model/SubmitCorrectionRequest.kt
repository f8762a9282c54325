package app.model

import com.google.gson.annotations.SerializedName

/**
 * 提交纠错请求
 */
data class SubmitCorrectionRequest(
    @SerializedName("changes")
    val changes: List<FieldChange>,
    @SerializedName("note")
    val note: String? = null
)
