package app.model

import app.json.JsonName

/**
 * 标本图片上传响应
 */
data class SpecimenImageUploadResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: SpecimenImage?,
    @JsonName("message") val message: String?
)
