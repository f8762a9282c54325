/*
 * Serves as a dismiss callback that ignores its Int argument and marks this post as the delete
 * target, unless a delete is already running.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState
import app.model.ForumPost

class DeletePostDismiss(
    private val post: ForumPost,
    private val deletingPost: MutableState<Boolean>,
    private val deleteTarget: MutableState<ForumPost?>,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (!deletingPost.value) {
            deleteTarget.value = post
        }
    }
}
