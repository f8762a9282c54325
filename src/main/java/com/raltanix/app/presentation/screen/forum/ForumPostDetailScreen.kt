/*
 * Shows one forum post with its comment list, lets the signed-in user delete their own comments,
 * and hosts a bar for posting new ones. The screen keeps every piece of state as a remembered
 * `MutableState` and passes these objects to `reloadForumPost`, the input bar and the list
 * content, so all of them read and write the same values. `reloadForumPost` fetches the post and
 * then its comments, and it uses a shared generation counter so that only the newest reload writes
 * results or clears the loading flags. The body shows a spinner, a retry view or the list, picked
 * from `isLoading`, `loadFailed` and `post`.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.showAppSnackbar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import app.model.ForumComment
import app.model.ForumPost
import app.text.LocalStrings.LocalAppStrings as LocalAppLanguage
import app.text.ChineseTextProvider.strings

/**
 * Colors shared by the comment row and the screen; `internal` lets other files in the same module
 * use them.
 */
internal val placeholderBackground = ThemeColors.Primary
internal val contentColor = ThemeColors.TextSecondary
internal val authorNameColor = ThemeColors.TextPrimary
internal val sectionMarkColor = ThemeColors.Primary
internal val inputTextColor = ThemeColors.TextPrimary

/**
 * Draws one comment row: an avatar image or an initial in a circle, the author name and relative
 * time, the text, and a delete link for the viewer's own comments that opens a confirmation dialog
 * before calling `onDelete` with the comment id.
 */
@Composable
fun CommentItem(
    comment: ForumComment,
    currentUserId: Int?,
    onDelete: (Int) -> Unit
) {
    // The dialog flag lives with each row and resets whenever the row leaves composition.
    var showDeleteDialog by remember { mutableStateOf(false) }
    val s = LocalAppLanguage.current.strings
    val author = comment.author
    // The display name is used only when it is non-blank, so a name of only spaces also falls back
    // to `s.anonymousUser`; the blank check already rules out a null author or name, so the `!!`
    // assertions hold.
    val authorName = when {
        !author?.displayName.isNullOrBlank() -> author!!.displayName!!
        else -> s.anonymousUser
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.Background)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Top
    ) {
        val avatarUrl = comment.author?.avatarUrl
        // A null or blank URL shows a colored circle holding the first character of `authorName`
        // instead of an image.
        if (!avatarUrl.isNullOrBlank()) {
            AsyncImage(
                model = avatarUrl,
                contentDescription = null,
                modifier = Modifier.size(36.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            Box(
                Modifier.size(36.dp).clip(CircleShape).background(placeholderBackground),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    authorName.take(1),
                    color = ThemeColors.TextOnPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.width(10.dp))
        // Weight 1 gives the text column the remaining width, which keeps the delete link at the
        // row's end.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted, one-line, ellipsized name shrinks first, so a long name such as a
                // 40-character one cannot push the timestamp out of the row.
                Text(
                    authorName,
                    modifier = Modifier.weight(1f),
                    color = authorNameColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(formatRelativeTime(comment.createdAt), color = contentColor, fontSize = 11.sp)
            }
            Spacer(Modifier.height(4.dp))
            // Null content is shown as an empty text line.
            Text(comment.content ?: "", color = ThemeColors.TextPrimary, fontSize = 14.sp, lineHeight = 20.sp)
        }
        // The non-null check matters: without it, a logged-out viewer (null `currentUserId`) would
        // get a delete link on every comment whose author id is also null.
        if (comment.author?.id != null && comment.author?.id == currentUserId) {
            Spacer(Modifier.width(8.dp))
            Text(s.delete, color = ThemeColors.Danger, fontSize = 12.sp, modifier = Modifier.clickable { showDeleteDialog = true })
        }
    }
    if (showDeleteDialog) {
        // Confirm hides the dialog and then calls `onDelete` only if the comment has an id; a
        // comment with a null id closes the dialog and deletes nothing.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            title = { Text(s.deleteCommentTitle) },
            text = { Text(s.deleteCommentMessage) },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    comment.id?.let(onDelete)
                }) { Text(s.confirm) }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) { Text(s.cancel) }
            }
        )
    }
}

/** The post detail's load: the post, then its first page of comments. */
internal fun reloadForumPost(
    scope: CoroutineScope,
    reloadGeneration: MutableIntState,
    isLoading: MutableState<Boolean>,
    commentsLoading: MutableState<Boolean>,
    commentsError: MutableState<Boolean>,
    postId: Int,
    post: MutableState<ForumPost?>,
    comments: MutableState<List<ForumComment>>,
    loadFailed: MutableState<Boolean>,
    showLoading: Boolean,
) {
    // Bumping the counter before launching means any earlier coroutine still running sees a
    // mismatch and stops writing; `generation` is this run's ticket.
    reloadGeneration.intValue++
    val generation = reloadGeneration.intValue
    // With `showLoading` false the current content stays on screen during the refresh instead of
    // being replaced by the spinner.
    if (showLoading) {
        isLoading.value = true
    }
    // The comment flags are reset before the request so an old error does not linger while the new
    // load runs.
    commentsLoading.value = true
    commentsError.value = false
    // The coroutine runs in the caller's scope, so it is cancelled when that scope ends.
    scope.launch {
        try {
            val resp = ApiClient.getApiService().getForumPost(postId)
            // A newer reload has started; drop this result
            if (generation != reloadGeneration.intValue) return@launch
            val b = resp.body()
            // The post is replaced only when the HTTP call succeeded, the body exists and reports
            // success; otherwise any previously loaded post is kept.
            if (resp.isSuccessful && b != null && b.isSuccess) {
                post.value = b.dataAlias
            }
            // Comments are requested only after the post response has been handled, one after the
            // other, so the generation is checked again after this second wait.
            val resp2 = ApiClient.getApiService().getForumPostComments(postId)
            if (generation != reloadGeneration.intValue) return@launch
            val b2 = resp2.body()
            // Null ids are dropped and duplicates are removed, keeping the first; for example ids
            // [3, null, 3, 5] become [3, 5]. A null list counts as an error.
            if (resp2.isSuccessful && b2 != null && b2.isSuccess && b2.dataList != null) {
                comments.value = b2.dataList.orEmpty()
                    .filter { it.id != null }
                    .distinctBy { it.id }
            } else {
                // A comments failure sets only the comments error; a post that loaded still shows.
                commentsError.value = true
            }
            // The failure view depends only on whether any post is held, so a refresh that fails
            // after an earlier success keeps showing the old post.
            loadFailed.value = post.value == null
        } catch (e: Exception) {
            // Cancellation is rethrown so it propagates normally instead of being logged and shown
            // as a load error.
            if (e is CancellationException) throw e
            Logger.e(e, "ForumPostDetail: reload failed postId=%s", postId)
            // A stale run logs its error but leaves the flags to the newer reload.
            if (generation == reloadGeneration.intValue) {
                loadFailed.value = post.value == null
                commentsError.value = true
            }
        } finally {
            // `finally` also runs after the early `return@launch`, so this guard stops a stale run
            // from hiding the spinner of a newer reload.
            if (generation == reloadGeneration.intValue) {
                isLoading.value = false
                commentsLoading.value = false
            }
        }
    }
}

/** 论坛帖子详情（含评论列表与发表/删除评论）。 */
@Composable
fun ForumPostDetailScreen(navController: NavController, postId: Int) {
    // Each state is kept both as the raw `MutableState` object, which helpers write to, and as a
    // delegated value that the body reads.
    val postState = remember { mutableStateOf<ForumPost?>(null) }
    val post by postState
    val commentsState = remember { mutableStateOf<List<ForumComment>>(emptyList()) }
    val comments by commentsState
    val isLoadingState = remember { mutableStateOf(true) }
    val isLoading by isLoadingState
    val loadFailedState = remember { mutableStateOf(false) }
    val loadFailed by loadFailedState
    // Keyed by `postId`, the draft survives configuration changes but starts empty when a
    // different post is opened.
    val commentInputState = rememberSaveable(postId) { mutableStateOf("") }
    var commentInput by commentInputState
    val commentsErrorState = remember { mutableStateOf(false) }
    val commentsLoadingState = remember { mutableStateOf(false) }
    val reloadGenerationState = remember { mutableIntStateOf(0) }
    val isSubmittingState = remember { mutableStateOf(false) }
    val isSubmitting by isSubmittingState
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    // Read from `AuthManager` during composition; it decides which comments get a delete link.
    val currentUserId = AuthManager.getUser()?.id
    val s = LocalAppLanguage.current.strings

    // Binds every state object to `reloadForumPost`, so callers only choose whether to show the
    // spinner.
    fun reload(showLoading: Boolean) = reloadForumPost(
        scope, reloadGenerationState, isLoadingState, commentsLoadingState, commentsErrorState,
        postId, postState, commentsState, loadFailedState, showLoading
    )

    // Runs the first load with the spinner and runs again whenever `postId` changes.
    LaunchedEffect(postId) { reload(showLoading = true) }

    Scaffold(
        topBar = {
            Column(Modifier.fillMaxWidth().background(ThemeColors.HeaderBackground)) {
                Row(
                    Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = s.back,
                            tint = ThemeColors.TextOnPrimary
                        )
                    }
                    Text(
                        s.postDetailTitle,
                        modifier = Modifier.weight(1f),
                        color = ThemeColors.TextOnPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        },
        bottomBar = {
            Surface(color = ThemeColors.SurfaceColor, shadowElevation = 4.dp) {
                // `CommentInputBar` gets the same state objects, so it can start reloads and share
                // the generation counter. It returns a composable that is invoked right away.
                CommentInputBar(
                    postId, snackbarHostState, reloadGenerationState, commentInputState, isSubmittingState,
                    isLoadingState, postState, commentsLoadingState, commentsErrorState, commentsState,
                    loadFailedState, s, scope
                )()
            }
        },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.Background
    ) { padding ->
        when {
            // Branch order matters: while `isLoading` is true the spinner hides even a post that
            // is already loaded, and the failure view appears only when no post is held.
            isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = placeholderBackground)
            }
            post == null && loadFailed -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(s.loadFailedMessage, color = contentColor, fontSize = 14.sp)
                    Spacer(Modifier.height(8.dp))
                    // Retry reloads with the spinner, which replaces this failure view until the
                    // load ends.
                    TextButton(onClick = { reload(showLoading = true) }) {
                        Text(s.retry)
                    }
                }
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp)
            ) {
                // `PostDetailLazyContent` returns a function that takes the list scope; applying
                // it to `this` adds its items to this `LazyColumn`.
                PostDetailLazyContent(
                    postState, s, navController, scope, postId, commentsState, currentUserId, snackbarHostState,
                    commentsLoadingState, commentsErrorState, reloadGenerationState, isLoadingState, loadFailedState
                )(this)
            }
        }
    }
}
