package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * JSON key "url" maps to imageUrl; every field is nullable and defaults to null.
 */
data class SpecimenImage(
    @JsonName("id") val id: Int? = null,
    @JsonName("specimen_id") val specimenId: Int? = null,
    @JsonName("url") val imageUrl: String? = null,
    @JsonName("thumbnail") val thumbnail: String? = null,
    @JsonName("filename") val filename: String? = null,
    @JsonName("upload_status") val uploadStatus: String? = null,
    @JsonName("uploaded_at") val uploadedAt: String? = null
) {
    val thumbnailValue: String? get() = thumbnail
    val imageUrlValue: String? get() = imageUrl
}
