/*
 * Gson fills a commenter's id, nickname and avatar, and each one defaults to null when it is
 * absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CommentUser(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("nickname")
    val nickname: String? = null,

    @SerializedName("avatar")
    val avatar: String? = null
)
