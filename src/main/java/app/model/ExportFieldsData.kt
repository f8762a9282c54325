package app.model

/**
 * 导出字段选项数据
 */
data class ExportFieldsData(
    @JsonName("fields")
    val fields: List<ExportField> = emptyList()
)
