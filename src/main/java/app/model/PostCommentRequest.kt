/*
 * Wraps a comment's text, sent under the JSON key content.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PostCommentRequest(
    @SerializedName("content") val content: String
)
