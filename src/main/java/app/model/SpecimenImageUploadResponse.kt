package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 标本图片上传响应
 */
data class SpecimenImageUploadResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: SpecimenImage?,
    @JsonName("message") val message: String?
)
