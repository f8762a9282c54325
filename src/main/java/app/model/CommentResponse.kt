package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only success is required; data and message have no defaults and may be null.
 */
data class CommentResponse(
    @JsonName("success")
    val success: Boolean,

    @JsonName("data")
    val data: Comment?,

    @JsonName("message")
    val message: String?
)
