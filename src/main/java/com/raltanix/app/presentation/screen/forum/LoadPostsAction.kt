/*
 * Click callback that calls loadPosts with the captured coroutine scope and every shared Compose
 * state holder for the author's post list.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.model.ForumPost
import app.model.PostAuthor

/**
 * 加载帖子action
 */
internal class LoadPostsAction(
    private val effectiveUserId: Int,
    private val currentPage: MutableIntState,
    private val isLoadingMore: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val posts: MutableState<List<ForumPost>>,
    private val hasMore: MutableState<Boolean>,
    private val loadFailed: MutableState<Boolean>,
    private val author: MutableState<PostAuthor?>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The holders are passed as MutableState objects, so loadPosts can update them. The
        // trailing literals 1 and false are the same on every invocation.
        loadPosts(scope, isLoadingMore, isLoading, effectiveUserId, posts, hasMore, currentPage, loadFailed, author, 1, false)
    }
}
