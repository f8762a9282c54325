/*
 * Adapts comment deletion to an (Int) -> Unit callback, launching each request in a new coroutine
 * on the given scope.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import app.model.ForumComment
import app.text.TextProvider
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 删除评论点击处理
class DeleteCommentClickHandler(
    private val scope: CoroutineScope,
    private val snackbarHost: SnackbarHostState,
    private val s: TextProvider,
    private val comments: MutableState<List<ForumComment>>,
) : (Int) -> Unit {
    override fun invoke(commentId: Int) {
        // Clicks are not deduplicated, so two clicks on one id send two delete requests.
        scope.launch {
            DeleteCommentAction(commentId, snackbarHost, s, comments).run()
        }
    }
}
