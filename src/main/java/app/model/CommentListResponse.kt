package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data and pagination can each be null on their own, and only message has a default.
 */
data class CommentListResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("data")
    val data: List<Comment>?,
    @JsonName("pagination")
    val pagination: CommentPagination?,
    @JsonName("message")
    val message: String? = null,
)
