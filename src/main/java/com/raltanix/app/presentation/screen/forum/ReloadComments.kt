/*
 * Wraps one call to reloadForumPost as a no-argument callback, so a retry or refresh control can
 * start it without knowing this screen's state. It forwards its post id, the reload counter and
 * every loading, error and content holder, plus true as the last argument.
 */
package com.raltanix.app.presentation.screen.forum

class ReloadComments(
    private val postId: Int,
    private val reloadGeneration: androidx.compose.runtime.MutableIntState,
    private val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val commentsLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val commentsError: androidx.compose.runtime.MutableState<Boolean>,
    private val post: androidx.compose.runtime.MutableState<app.model.ForumPost?>,
    private val comments: androidx.compose.runtime.MutableState<List<app.model.ForumComment>>,
    private val loadFailed: androidx.compose.runtime.MutableState<Boolean>,
    private val scope: kotlinx.coroutines.CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        reloadForumPost(scope, reloadGeneration, isLoading, commentsLoading, commentsError, postId, post, comments, loadFailed, true)
    }
}
