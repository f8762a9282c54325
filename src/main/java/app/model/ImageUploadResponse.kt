package app.model

/**
 * url and message may be null; success is the only required field.
 */
data class ImageUploadResponse(
    @I1.b_2("success") val success: Boolean,
    @I1.b_2("url") val url: String?,
    @I1.b_2("message") val message: String?
)
