/*
 * Deletes one forum comment through the remote API and shows the outcome on screen. On success the
 * comment is dropped from the shared comments list; otherwise a snackbar shows the server message
 * or a fallback text.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import app.model.ForumComment
import app.text.TextProvider
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import logging.Logger

// 删除评论动作
class DeleteCommentAction(
    private val commentId: Int,
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider,
    private val comments: MutableState<List<ForumComment>>
) {
    suspend fun run() {
        try {
            val apiService = ApiClient.getApiService()
            val response = apiService.deleteForumComment(commentId)
            // Both an HTTP success and a body reporting success are required, so a null body
            // counts as a failure.
            if (response.isSuccessful && response.body()?.isSuccess() == true) {
                comments.value = comments.value.filter { it.id != commentId }
            } else {
                val msg = response.body()?.message() ?: s.deleteCommentFailed()
                snackbarHost.showSnackbar(msg)
            }
        } catch (e: Exception) {
            Logger.error(e, "ForumPostDetail: delete comment failed id=%s", commentId)
            snackbarHost.showSnackbar(s.deleteCommentError())
        }
    }
}
