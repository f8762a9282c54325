/*
 * Draws one forum comment row in a lazy list, followed by an inset divider. The row's delete
 * action is a handler that shares the caller's coroutine scope, snackbar host, strings and comment
 * list state.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ForumComment
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.ForumLazyItemContent(
    items: List<ForumComment>,
    index: Int,
    currentUserId: Int?,
    scope: CoroutineScope,
    snackbarHost: SnackbarHostState,
    s: TextProvider,
    comments: MutableState<List<ForumComment>>
) {
    // index must lie within items, or the lookup throws.
    val item = items[index]
    CommentItem(comment = item, currentUserId = currentUserId, onDelete = DeleteCommentClickHandler(scope, snackbarHost, s, comments))
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = ThemeColors.divider)
}
