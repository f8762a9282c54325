/*
 * Starts a comment submission from the current input, rejecting blank text and overlapping
 * requests, then hands every screen state holder to submitComment in a new coroutine on the given
 * scope.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.ForumComment
import app.model.ForumPost
import app.text.TextProvider

internal class SubmitCommentAction(
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val commentInput: MutableState<String>,
    private val postId: Int,
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider,
    private val reloadGeneration: MutableIntState,
    private val isLoading: MutableState<Boolean>,
    private val commentsLoading: MutableState<Boolean>,
    private val commentsError: MutableState<Boolean>,
    private val post: MutableState<ForumPost?>,
    private val comments: MutableState<List<ForumComment>>,
    private val loadFailed: MutableState<Boolean>
) {
    operator fun invoke() {
        val value = commentInput.value
        val content = value.trim()
        // The flag is checked and set synchronously before launching, so a second tap returns
        // here; submitComment resets it in its finally block.
        if (isSubmitting.value || content.isBlank()) return
        isSubmitting.value = true
        // The untrimmed input goes along so submitComment can tell whether the field was edited
        // meanwhile.
        scope.launch { submitComment(postId, content, value, snackbarHost, s, commentInput, scope, reloadGeneration, isLoading, commentsLoading, commentsError, post, comments, loadFailed, isSubmitting) }
    }
}
