package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 导出字段选项响应
 */
data class ExportFieldsResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("data")
    val data: ExportFieldsData?,
    @JsonName("message")
    val message: String? = null
)
