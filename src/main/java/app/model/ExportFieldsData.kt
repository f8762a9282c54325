package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 导出字段选项数据
 */
data class ExportFieldsData(
    @JsonName("fields")
    val fields: List<ExportField> = emptyList()
)
