/*
 * A post's author, read from the JSON keys id, nickname, avatar and username, all nullable;
 * authorId, displayName and avatarUrl simply return id, nickname and avatar.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PostAuthor(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("username") val username: String? = null
) {
    // The screens read these fields under these names too.
    val authorId: Int? get() = id
    val displayName: String? get() = nickname
    val avatarUrl: String? get() = avatar
}
