/*
 * Gson-mapped comment record; every field is nullable with a null default, so missing JSON keys
 * leave it null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("specimen_id")
    val specimenId: Int? = null,
    @SerializedName("user")
    val user: CommentUser? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
) {
    /**
     * Each getter reads through user and yields null when user is absent.
     */
    val userId: Int?
        get() = user?.id
    val userName: String?
        get() = user?.nickname
    val userAvatar: String?
        get() = user?.avatar
}
