package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an author with no values is constructible.
 */
data class PostAuthor(
    @b_2("id") val id: Int? = null,
    @b_2("nickname") val nickname: String? = null,
    @b_2("avatar") val avatar: String? = null,
    @b_2("username") val username: String? = null
) {
    // The screens read these fields under these names too.
    val authorId: Int? get() = id
    val displayName: String? get() = nickname
    val avatarUrl: String? get() = avatar
}
