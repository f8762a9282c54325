/*
 * Adds one lazy-list item that shows a fixed error message and a retry button. The button passes
 * all the screen state it received, unchanged, to reloadForumPost with a last argument of true.
 * The item reads none of that state itself, so it looks the same whatever the flags hold.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.ForumComment
import app.model.ForumPost
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The caller decides when to add this item; nothing here checks commentsError or loadFailed first.
 */
internal fun LazyListScope.CommentsSectionItem(
    scope: CoroutineScope,
    reloadGeneration: MutableIntState,
    isLoading: MutableState<Boolean>,
    commentsLoading: MutableState<Boolean>,
    commentsError: MutableState<Boolean>,
    postId: Int,
    post: MutableState<ForumPost?>,
    comments: MutableState<List<ForumComment>>,
    loadFailed: MutableState<Boolean>,
    s: TextProvider
) {
    item {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("评论加载失败，请重试", color = ThemeColors.ErrorText)
            // The lambda captures the MutableState holders rather than their values, so each click
            // passes the current state.
            Button(onClick = { reloadForumPost(scope, reloadGeneration, isLoading, commentsLoading, commentsError, postId, post, comments, loadFailed, true) }) {
                Text(s.text167())
            }
        }
    }
}
