/*
 * Sends a like request for one post and, on a successful response, writes the new liked flag and
 * count into the shared post state. Unsuccessful responses and thrown exceptions leave the state
 * unchanged.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import app.model.ForumPost

suspend fun likeForumPost(
    postId: Int,
    p: ForumPost,
    postState: MutableState<ForumPost?>
) {
    try {
        val response = ApiClient.apiService.likeForumPost(postId)
        if (response.isSuccessful) {
            val likeResponse = response.body()
            val likeData = likeResponse?.likeData
            // Without a server value the local liked state is flipped
            val newLiked = if (likeResponse != null && likeData != null && likeData.likedStatus != null) {
                likeData.likedStatus
            } else {
                !(p.likedFlag ?: false)
            }
            val newTotal = likeData?.likeTotal
            // This copies the current state value, not p, so a null state stays null. When the
            // server sends no total, the existing count is kept.
            postState.value = postState.value?.copy(
                isLiked = newLiked,
                likeCount = newTotal ?: postState.value?.likeTotal
            )
        }
    } catch (_: Exception) {
    }
}
