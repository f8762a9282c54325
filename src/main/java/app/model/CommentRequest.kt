/*
 * Request body that Gson writes with the comment text under "content".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @SerializedName("content") val content: String
)
