/*
 * Gson-mapped record of one specimen image, holding its ids, URLs, file name, upload status and
 * upload time, all nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenImage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("specimen_id") val specimenId: Int? = null,
    @SerializedName("url") val imageUrl: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("filename") val filename: String? = null,
    @SerializedName("upload_status") val uploadStatus: String? = null,
    @SerializedName("uploaded_at") val uploadedAt: String? = null
) {
    /**
     * These getters return the thumbnail and imageUrl properties unchanged; imageUrl is read from
     * the JSON key url.
     */
    val thumbnailValue: String? get() = thumbnail
    val imageUrlValue: String? get() = imageUrl
}
