package app.model

import com.google.gson.annotations.SerializedName

/**
 * 导出生成响应 data 字段
 */
data class ExportGenerateData(
    @SerializedName("download_url")
    val downloadUrl: String = "",
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("format")
    val format: String = "",
    @SerializedName("filename")
    val filename: String = ""
)
