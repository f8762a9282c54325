/*
 * Starts deleting one post on click. It sets deletingPost, builds an OnDeleteConfirmed that clears
 * the flag and target and shows a snackbar, then launches deletePostCoroutine in the view model's
 * scope.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.ForumPost
import app.text.TextProvider

class DeletePostClick(
    private val snackbarHost: SnackbarHostState,
    private val deletingPost: MutableState<Boolean>,
    private val deleteTarget: MutableState<ForumPost?>,
    private val post: ForumPost,
    private val s: TextProvider,
    private val vm: ForumListViewModel,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        // A post with no id does nothing and leaves deletingPost untouched.
        val postId = post.postId ?: return
        // The flag blocks a second launch while a delete is running.
        if (!deletingPost.value) {
            deletingPost.value = true
            val onConfirmed = OnDeleteConfirmed(scope, deletingPost, deleteTarget, snackbarHost, s)
            // The delete runs in viewModelScope, while the snackbar callback uses the passed
            // scope.
            vm.viewModelScope.launch { deletePostCoroutine(postId, vm, onConfirmed) }
        }
    }
}
