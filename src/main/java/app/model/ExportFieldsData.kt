package app.model

import com.google.gson.annotations.SerializedName

/**
 * 导出字段选项数据
 */
data class ExportFieldsData(
    @SerializedName("fields")
    val fields: List<ExportField> = emptyList()
)
