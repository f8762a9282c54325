package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only success must be passed; data, pagination and message default to null.
 */
data class ForumCommentListResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: List<ForumComment>? = null,
    @b_2("pagination") val pagination: PaginationInfo? = null,
    @b_2("message") val message: String? = null
) {
    val isSuccess: Boolean get() = success
    val dataList: List<ForumComment>? get() = data
}
