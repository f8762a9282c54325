package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 导出生成响应 data 字段
 */
data class ExportGenerateData(
    @JsonName("download_url")
    val downloadUrl: String = "",
    @JsonName("count")
    val count: Int = 0,
    @JsonName("format")
    val format: String = "",
    @JsonName("filename")
    val filename: String = ""
)
