/*
 * Gson-mapped request body for creating a post; every field defaults to null, so callers set only
 * the fields they need.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CreatePostRequest(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("image_urls") val imageUrls: List<String>? = null,
    @SerializedName("specimen_id") val specimenId: Int? = null
)
