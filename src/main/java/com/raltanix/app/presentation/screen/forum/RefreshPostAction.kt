/*
 * Packs a post detail screen's state holders into a no-argument callback that calls
 * reloadForumPost with the loading indicator shown.
 */
package com.raltanix.app.presentation.screen.forum

import app.model.ForumComment
import app.model.ForumPost
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// 刷新帖子动作
class RefreshPostAction(
    private val scope: CoroutineScope,
    private val reloadGeneration: androidx.compose.runtime.MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val commentsLoading: MutableState<Boolean>,
    private val commentsError: MutableState<Boolean>,
    private val postId: Int,
    private val post: MutableState<ForumPost?>,
    private val comments: MutableState<List<ForumComment>>,
    private val loadFailed: MutableState<Boolean>,
) : () -> Unit {
    /**
     * All values are captured when the action is built, so a different postId needs a new
     * instance. The MutableState holders are passed by reference, so every holder of the same
     * state sees writes made through them.
     */
    override fun invoke() {
        // Only postId and showLoading = true are fixed here. Every state holder, including
        // reloadGeneration, is forwarded unchanged for a user-triggered reload.
        reloadForumPost(
            scope,
            reloadGeneration,
            isLoading,
            commentsLoading,
            commentsError,
            postId,
            post,
            comments,
            loadFailed,
            showLoading = true
        )
    }
}
