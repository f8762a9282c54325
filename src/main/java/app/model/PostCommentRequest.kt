package app.model

import json.JsonName

/**
 * content has no default and is non-null, so every request needs it.
 */
data class PostCommentRequest(
    @JsonName("content") val content: String
)
