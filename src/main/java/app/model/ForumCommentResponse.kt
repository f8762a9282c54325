package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data must be passed, though it may be null; message can be omitted.
 */
data class ForumCommentResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: ForumComment?,
    @b_2("message") val message: String? = null
) {
    val isSuccess: Boolean get() = success
    val messageText: String? get() = message
}
