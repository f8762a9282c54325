package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field, including id, defaults to null, so check before use.
 */
data class CommentUser(
    @JsonName("id")
    val id: Int? = null,

    @JsonName("nickname")
    val nickname: String? = null,

    @JsonName("avatar")
    val avatar: String? = null
)
