/*
 * Turns a like request into a click callback. Each invocation launches likeForumPost in the given
 * scope, so the click returns at once while the request runs.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.ForumPost

class ForumPostLikeClickHandler(
    private val scope: CoroutineScope,
    private val postId: Int,
    private val p: ForumPost,
    private val postState: MutableState<ForumPost?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { likeForumPost(postId, p, postState) }
    }
}
