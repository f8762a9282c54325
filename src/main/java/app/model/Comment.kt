package app.model

import com.google.gson.annotations.SerializedName as JsonName

data class Comment(
    @JsonName("id")
    val id: Int? = null,
    @JsonName("content")
    val content: String? = null,
    @JsonName("specimen_id")
    val specimenId: Int? = null,
    @JsonName("user")
    val user: CommentUser? = null,
    @JsonName("created_at")
    val createdAt: String? = null,
) {
    /**
     * Each getter returns null when user is null, not only when its own field is null.
     */
    val userId: Int?
        get() = user?.id
    val userName: String?
        get() = user?.nickname
    val userAvatar: String?
        get() = user?.avatar
}
