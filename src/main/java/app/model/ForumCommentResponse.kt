/*
 * Gson model for a single-comment reply: a success flag, a nullable comment, an optional message
 * and getter aliases.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForumCommentResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: ForumComment?,
    @SerializedName("message") val message: String? = null
) {
    val isSuccess: Boolean get() = success
    val messageText: String? get() = message
}
