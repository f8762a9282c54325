package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is optional and defaults to null; none is required here.
 */
data class CreatePostRequest(
    @JsonName("title") val title: String? = null,
    @JsonName("content") val content: String? = null,
    @JsonName("image_urls") val imageUrls: List<String>? = null,
    @JsonName("specimen_id") val specimenId: Int? = null
)
