package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 提交纠错请求
 */
data class SubmitCorrectionRequest(
    @JsonName("changes")
    val changes: List<FieldChange>,
    @JsonName("note")
    val note: String? = null
)
