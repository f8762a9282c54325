/*
 * The completion callback for a post delete. It takes a success flag and an optional message,
 * resets the deleting flag and the delete target, then shows the outcome in a snackbar.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.ForumPost
import app.text.TextProvider

class OnDeleteConfirmed(
    private val scope: CoroutineScope,
    private val deletingPost: MutableState<Boolean>,
    private val deleteTarget: MutableState<ForumPost?>,
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider
) : Function2<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, message: String?) {
        deletingPost.value = false
        deleteTarget.value = null
        // The snackbar gets its own coroutine because showSnackbar suspends while it is shown. By
        // then the state has already been reset.
        scope.launch { ShowSnackbarSuspend(snackbarHost, s, msg = message, success = success).invokeSuspend() }
    }
}
