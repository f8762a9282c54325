/*
 * Draws the bottom comment row, which holds a single-line text field bound to commentInput and a
 * round send button. Each keystroke writes commentInput, which redraws the row and works out again
 * whether sending is allowed. A click runs a new SubmitCommentAction. That action gets the post
 * id, snackbar host, scope and every loading, error and content holder, so the send and the reload
 * after it act on the same state the screen reads.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import app.model.ForumComment
import app.model.ForumPost
import app.text.TextProvider

/**
 * Holds state shared with the rest of the screen. The bar only writes commentInput; sending and
 * reloading go through SubmitCommentAction using the same state objects.
 */
class CommentInputBar(
    private val postId: Int,
    private val snackbarHost: SnackbarHostState,
    private val reloadGeneration: MutableIntState,
    private val commentInput: MutableState<String>,
    private val isSubmitting: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val post: MutableState<ForumPost?>,
    private val commentsLoading: MutableState<Boolean>,
    private val commentsError: MutableState<Boolean>,
    private val comments: MutableState<List<ForumComment>>,
    private val loadFailed: MutableState<Boolean>,
    private val s: TextProvider,
    private val scope: CoroutineScope
) {
    /**
     * Reads commentInput, isSubmitting, isLoading and post during composition, so a change in any
     * of them redraws the row.
     */
    @Composable
    operator fun invoke() {
        // navigationBarsPadding keeps the row above the system navigation bar, and the extra
        // padding spaces it from the screen edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the field all the width left after the fixed 8dp spacer and the 44dp
            // button.
            TextField(
                value = commentInput.value,
                onValueChange = { commentInput.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(s.M9()) },
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = inputTextColor,
                    unfocusedTextColor = inputTextColor,
                    focusedIndicatorColor = placeholderBackground,
                    unfocusedIndicatorColor = ThemeColors.divider
                )
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Sending needs all four: no submit running, no load running, a loaded post and
            // non-blank text. For example, input of three spaces counts as blank, so the button
            // stays disabled even with a post loaded. The button background below checks only
            // blankness, so during a submit with text the button keeps the active color while
            // disabled.
            val canSend = !isSubmitting.value && !isLoading.value && post.value != null &&
                !commentInput.value.isBlank()
            // A new SubmitCommentAction is built on each recomposition, so it always captures the
            // current state holders.
            IconButton(
                onClick = SubmitCommentAction(
                    scope, isSubmitting, commentInput, postId, snackbarHost, s, reloadGeneration,
                    isLoading, commentsLoading, commentsError, post, comments, loadFailed
                )::invoke,
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(if (commentInput.value.isBlank()) ThemeColors.disabled else placeholderBackground),
                enabled = canSend
            ) {
                // Gets the submit flag and input as state holders rather than values, so the icon
                // area reads their current values itself.
                SendButtonContent(isSubmitting, commentInput, s)
            }
        }
    }
}
