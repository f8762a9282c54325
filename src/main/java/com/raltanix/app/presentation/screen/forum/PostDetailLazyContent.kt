/*
 * Builds a post detail lazy list from shared Compose states owned by the caller. The list holds
 * the post item, then a comment-count header when comments exist, then one item per comment. After
 * those it adds a loading indicator, an error section or an empty-state title. It runs as a lazy
 * list's content lambda, so it is rebuilt when the states it reads change.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.model.ForumComment
import app.model.ForumPost
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

internal class PostDetailLazyContent(
    private val post: MutableState<ForumPost?>,
    private val texts: TextProvider,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val postId: Int,
    private val comments: MutableState<List<ForumComment>>,
    private val currentUserId: Int?,
    private val snackbarHost: SnackbarHostState,
    private val commentsLoading: MutableState<Boolean>,
    private val commentsError: MutableState<Boolean>,
    private val reloadGeneration: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val loadFailed: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {

            item {
                ForumPostItemContent2(
                    post,
                    texts,
                    navController,
                    scope,
                    postId
                ).invoke(this)
            }

            if (comments.value.isNotEmpty()) {
                item {
                    CommentCountHeader(
                        comments,
                        texts
                    ).invoke(this)
                }
            }

            // Reads the list once so that count, keys, content types and item bodies all index the
            // same list.
            val commentList = comments.value
            items(
                count = commentList.size,
                key = { ItemKeyMapper(commentList)(it)!! },
                contentType = IndexedContentType(commentList)
            ) { index ->
                ForumLazyItemContent(commentList, index, currentUserId, scope, snackbarHost, texts, comments)
            }

            // Loading takes priority over the error flag, so the spinner and the error section
            // never appear together.
            if (commentsLoading.value) {
                item(key = "comments_loading") { CircularProgressIndicator() }
            } else if (commentsError.value) {
                CommentsSectionItem(
                        scope,
                        reloadGeneration,
                        isLoading,
                        commentsLoading,
                        commentsError,
                        postId,
                        post,
                        comments,
                        loadFailed,
                        texts
                    )
            }

            // The title shows only when there are no comments and nothing is loading or failed, so
            // it never appears beside the spinner or the error section.
            if (
                comments.value.isEmpty() &&
                isLoading.value.not() &&
                commentsLoading.value.not() &&
                commentsError.value.not()
            ) {
                PostTitleItem(texts)
            }
        }
    }
}
