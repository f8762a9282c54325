package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * success and data have no default and must be given; data may be null; only message defaults to
 * null.
 */
data class ForumPostListResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: ForumPostListData?,
    @JsonName("message") val message: String? = null
)
