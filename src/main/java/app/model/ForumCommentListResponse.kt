/*
 * Gson model for a paged list of forum comments, with a success flag, optional pagination and
 * message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForumCommentListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: List<ForumComment>? = null,
    @SerializedName("pagination") val pagination: PaginationInfo? = null,
    @SerializedName("message") val message: String? = null
) {
    /**
     * These simply return success and data; data is nullable.
     */
    val isSuccess: Boolean get() = success
    val dataList: List<ForumComment>? get() = data
}
