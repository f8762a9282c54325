/*
 * Gson envelope for one page of comments: success flag, nullable comment list, pagination and
 * optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CommentListResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<Comment>?,
    @SerializedName("pagination")
    val pagination: CommentPagination?,
    @SerializedName("message")
    val message: String? = null,
)
