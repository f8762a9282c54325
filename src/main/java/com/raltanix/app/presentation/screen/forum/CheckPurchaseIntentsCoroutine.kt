/*
 * For each post whose author is not the signed-in user, asks the server whether a purchase intent
 * exists, and adds the post id to the view model's attachments when the answer is true. Posts are
 * checked one after another, and a failed call is logged so the loop moves on to the next post.
 */
package com.raltanix.app.presentation.screen.forum

import app.model.ForumPost
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import logging.Logger

private class CheckPurchaseIntentsCoroutine(
    private val items: List<ForumPost>,
    private val viewModel: ForumListViewModel
) {
    suspend operator fun invoke() {
    val currentUserId = AuthManager.user?.id
    items.forEach { post ->
    val authorId = post.authorUser?.authorId ?: return@forEach
    // With no signed-in user nothing is excluded as self, so every post with an author and an id
    // is checked.
    if (currentUserId != null && authorId == currentUserId) return@forEach
    val postId = post.postId ?: return@forEach
    try {
        val response = ApiClient.getApiService().checkPurchaseIntent(postId)
        val body = response.body()
        if (response.raw().isSuccessful &&
        body != null &&
        body.data?.hasIntent == true
        ) {
        viewModel.attachments.value += postId
        }
    } catch (e: Exception) {
        Logger.error(e, "checkPurchaseIntent failed for postId=%s", postId)
    }
    }
    }
}

internal suspend fun checkPurchaseIntents(items: List<ForumPost>, viewModel: ForumListViewModel) =
    CheckPurchaseIntentsCoroutine(items, viewModel)()
