package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * content has no default and is non-null, so every request needs it.
 */
data class PostCommentRequest(
    @JsonName("content") val content: String
)
