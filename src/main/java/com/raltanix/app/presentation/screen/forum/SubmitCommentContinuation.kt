/*
 * Posts a comment through the remote API and updates screen state from the outcome: failures show
 * a snackbar, and success clears the input and reloads the post and its comments.
 */
package com.raltanix.app.presentation.screen.forum

import timber.log.Timber
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.CoroutineScope
import app.model.ForumComment
import app.model.ForumPost
import app.model.PostCommentRequest
import app.text.TextProvider

internal suspend fun submitComment(
    postId: Int,
    text: String,
    submittedInput: String,
    snackbarHost: SnackbarHostState,
    s: TextProvider,
    commentInput: MutableState<String>,
    scope: CoroutineScope,
    reloadGeneration: MutableIntState,
    isLoading: MutableState<Boolean>,
    commentsLoading: MutableState<Boolean>,
    commentsError: MutableState<Boolean>,
    post: MutableState<ForumPost?>,
    comments: MutableState<List<ForumComment>>,
    loadFailed: MutableState<Boolean>,
    isSubmitting: MutableState<Boolean>
) {
    try {
        val response = ApiClient.getApiService().createForumPostComment(postId, PostCommentRequest(text))
        val body = response.body()
        // A non-2xx HTTP status, a missing body or a body not flagged as success all count as
        // failure; for example, an HTTP 200 whose body reports failure still shows that body's
        // message.
        if (!response.raw().isSuccessful || body == null || !body.isSuccess) {
            snackbarHost.showSnackbar(body?.messageText ?: s.submitFailed())
            return
        }
        // Only clear the input if it was not edited while the request was running
        if (commentInput.value == submittedInput) commentInput.value = ""
        reloadForumPost(scope, reloadGeneration, isLoading, commentsLoading, commentsError, postId, post, comments, loadFailed, false)
    } catch (e: Exception) {
        Timber.w(e, "ForumPostDetail: submit comment failed postId=%s", postId)
        snackbarHost.showSnackbar(s.submitError())
    } finally {
        // Runs after the early return and after exceptions too, so isSubmitting always drops back
        // to false and the send button becomes usable again.
        isSubmitting.value = false
    }
}
