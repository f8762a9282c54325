package app.model

import com.google.gson.annotations.SerializedName

/**
 * 导出字段选项响应
 */
data class ExportFieldsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: ExportFieldsData?,
    @SerializedName("message")
    val message: String? = null
)
