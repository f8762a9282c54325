/*
 * Forum post list reply with a success flag, an optional page of posts and an optional message.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForumPostListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: ForumPostListData?,
    @SerializedName("message") val message: String? = null
)
