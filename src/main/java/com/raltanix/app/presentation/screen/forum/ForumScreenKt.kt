/*
 * Renders the forum feed and its posting, deletion and purchase flows with Compose.
 * formatRelativeTime turns server timestamps into short relative labels. PostCard lays out one
 * post as an author row, text, an ImageGrid of thumbnails with a shared full-screen viewer, and an
 * action bar. ForumScreen reads list, loading, composer and dialog state from ForumListViewModel
 * and keeps picked image Uris and a half-finished post id in saveable state. It sends clicks back
 * to the view model or to helper click objects, runs the first load once per view model, pages by
 * scroll position and receives upload messages through the back stack entry's SavedStateHandle.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.theme.ThemeColors
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import app.model.ForumPost
import app.model.PostImage
import app.text.AppStrings
import app.text.AppStrings2
import app.text.LocalStrings

// 时间格式化
fun formatRelativeTime(raw: String?): String {
    // Null, empty and whitespace-only input give an empty label, so callers can pass the raw field
    // straight through.
    if (raw.isNullOrBlank()) return ""
    // The outer catch covers failures outside the pattern loop. Both failure paths fall back to
    // the first ten characters of the raw text, which for these yyyy-MM-dd based formats is the
    // date part.
    return try {
        // Patterns are tried in order, so the one with the fraction (cut to milliseconds first)
        // must come before the plain-seconds one. All of them are read as UTC. A new formatter is
        // built per attempt, so no SimpleDateFormat instance is shared.
        val trimmed = raw.replace(Regex("(\\.\\d{3})\\d+"), "$1")
        // The trim before this list keeps only three fraction digits because SSS reads every digit
        // it finds: ":05.123456" becomes ":05.123", where "123456" would otherwise count as 123456
        // milliseconds, about two minutes off. Text after the matched pattern, such as a zone
        // suffix, is left alone, since parse(String) does not require the whole input to be
        // consumed.
        val date = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")
            .firstNotNullOfOrNull { pattern ->
                try {
                    // Locale.US keeps field parsing independent of the device locale.
                    SimpleDateFormat(pattern, Locale.US).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(trimmed)
                } catch (e: Exception) { null }
            } ?: return raw.take(10)
        // diff is in milliseconds. A timestamp in the future gives a negative diff, which falls
        // into the first branch and shows 刚刚.
        val diff = System.currentTimeMillis() - date.time
        when {
            diff < 60_000 -> "刚刚"
            // Integer division floors each unit: a diff of 150_000 ms gives 150_000 / 60_000 = 2,
            // so the label is 2分钟前, and 3_599_999 ms still shows 59分钟前 rather than 1小时前.
            diff < 3_600_000 -> "${diff / 60_000}分钟前"
            diff < 86_400_000 -> "${diff / 3_600_000}小时前"
            // 604_800_000 ms is seven days. Older posts show month and day, formatted in the
            // device locale and default time zone rather than UTC.
            diff < 604_800_000 -> "${diff / 86_400_000}天前"
            else -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(date)
        }
    } catch (_: Exception) {
        raw.take(10)
    }
}

/**
 * Draws one post as a card that holds no state of its own. Each interaction leaves through a
 * callback keyed by postId, and a tap on any part without its own click handler calls onClick.
 * Optional callbacks that are null switch their controls off or hide them.
 */
@Composable
fun PostCard(
    post: ForumPost,
    onLikeClick: (postId: Int, currentLikedFlag: Boolean) -> Unit,
    onCommentClick: (postId: Int) -> Unit,
    onClick: (postId: Int) -> Unit,
    onAuthorClick: ((userId: Int) -> Unit)? = null,
    onPurchaseClick: ((postId: Int) -> Unit)? = null,
    hasPurchaseIntent: Boolean = false,
    canDelete: Boolean = false,
    onDeleteClick: ((postId: Int) -> Unit)? = null,
) {
    // a post without an id is not shown
    val postId = post.postId ?: return
    // A missing liked flag counts as not liked, for both the icon and its colour.
    val isLiked = post.likedFlag ?: false
    // the strings local is read, but only the built-in string set exists
    LocalStrings.current
    val s: AppStrings = AppStrings2
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick(postId) },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            // Author row
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                val avatarUrl = post.authorUser?.avatarUrl
                val authorId = post.authorUser?.authorId
                // A null or blank display name falls back to the anonymous label, and the
                // placeholder avatar uses the first character of whichever name results.
                val name = post.authorUser?.displayName?.takeIf { it.isNotBlank() } ?: s.communityAnonymous
                // Size and circle clip are shared by the image and the placeholder. The click is
                // attached only when both an author id and onAuthorClick exist; otherwise the
                // avatar does not respond to taps.
                val avatarModifier = Modifier.size(40.dp).clip(CircleShape).then(
                    if (authorId != null && onAuthorClick != null) Modifier.clickable { onAuthorClick(authorId) }
                    else Modifier
                )
                // Without an avatar URL, a primary-coloured circle with the name's first character
                // takes its place.
                if (!avatarUrl.isNullOrBlank()) {
                    coil.compose.AsyncImage(
                        model = avatarUrl,
                        contentDescription = "头像",
                        modifier = avatarModifier,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Box(avatarModifier.background(ThemeColors.Primary), contentAlignment = Alignment.Center) {
                        Text(
                            name.take(1),
                            color = ThemeColors.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives name and time the remaining width, which pushes the delete
                // button to the right end and lets long names ellipsize.
                Column(Modifier.weight(1f)) {
                    Text(
                        name,
                        color = ThemeColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // A missing or unparseable createdTime goes through formatRelativeTime too,
                    // giving an empty line or the raw prefix.
                    Text(
                        formatRelativeTime(post.createdTime),
                        color = ThemeColors.TextSecondary,
                        fontSize = 11.sp,
                    )
                }
                // The button appears whenever canDelete is true, but a tap does something only if
                // onDeleteClick was also supplied.
                if (canDelete) {
                    IconButton(
                        onClick = { onDeleteClick?.invoke(postId) },
                        modifier = Modifier.size(32.dp),
                    ) {
                        Icon(
                            Icons.Filled.Delete,
                            contentDescription = s.communityDelete,
                            modifier = Modifier.size(18.dp),
                            tint = ThemeColors.TextSecondary,
                        )
                    }
                }
            }

            Spacer(Modifier.height(10.dp))

            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(ThemeColors.CardBackground)
                    .padding(12.dp)
            ) {
                // Text is hidden when null, blank or equal to a fixed placeholder string. The same
                // check before the image block keeps the 8.dp gap only when both text and images
                // are shown.
                Column {
                    // Content text
                    if (!post.contentText.isNullOrBlank() && post.contentText != "分享图片发现") {
                        Text(
                            post.contentText.orEmpty(),
                            color = ThemeColors.TextPrimary,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            maxLines = 6,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    // Images
                    val images = (post.imageList ?: emptyList()).take(9)
                    // The list is cut to its first nine images before layout, so ImageGrid never
                    // gets more than nine, and a null or empty list draws no image area.
                    if (images.isNotEmpty()) {
                        if (!post.contentText.isNullOrBlank() && post.contentText != "分享图片发现") {
                            Spacer(Modifier.height(8.dp))
                        }
                        ImageGrid(images = images)
                    }
                }
            }

            Spacer(Modifier.height(10.dp))

            // Action bar
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The click passes isLiked as it is shown. The card never flips the icon itself,
                // so it changes only when the caller supplies an updated post.
                Row(
                    Modifier.clickable { onLikeClick(postId, isLiked) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = s.communityLike,
                        modifier = Modifier.size(16.dp),
                        tint = if (isLiked) ThemeColors.ErrorRed else ThemeColors.TextSecondary,
                    )
                    Spacer(Modifier.width(3.dp))
                    // A null or zero count renders as an empty string, leaving just the icon. The
                    // comment count below follows the same rule.
                    Text(
                        text = "${post.likeTotal?.takeIf { it > 0 }?.toString() ?: ""}",
                        color = if (isLiked) ThemeColors.ErrorRed else ThemeColors.TextSecondary,
                        fontSize = 12.sp,
                    )
                }
                Spacer(Modifier.width(20.dp))
                Row(
                    Modifier.clickable { onCommentClick(postId) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.ChatBubbleOutline,
                        contentDescription = s.communityComment,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.TextSecondary,
                    )
                    Spacer(Modifier.width(3.dp))
                    Text(
                        "${post.commentTotal?.takeIf { it > 0 }?.toString() ?: ""}",
                        color = ThemeColors.TextSecondary,
                        fontSize = 12.sp,
                    )
                }
                // This weighted spacer pushes the purchase chip to the right edge.
                Spacer(Modifier.weight(1f))
                // 购买 entry
                if (onPurchaseClick != null && post.authorUser?.authorId != null) {
                    // The chip needs both onPurchaseClick and an author id. Once hasPurchaseIntent
                    // is true it turns grey, shows the requested label and ignores taps, so the
                    // callback fires only before a request exists.
                    Surface(
                        modifier = Modifier.clickable { if (!hasPurchaseIntent) onPurchaseClick(postId) },
                        shape = RoundedCornerShape(12.dp),
                        color = if (hasPurchaseIntent) ThemeColors.Outline else ThemeColors.ChipBackground,
                    ) {
                        Text(
                            text = if (hasPurchaseIntent) s.purchaseRequested else s.purchaseWant,
                            color = if (hasPurchaseIntent) ThemeColors.TextSecondary else ThemeColors.Primary,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                        )
                    }
                }
            }
        }
    }
}

/**
 * 帖子图片网格 —— 点击图片全屏查看大图。
 * 有 thumbnail URL 时缩略图用 thumbnail，点击大图用原图 url。
 */
@Composable
fun ImageGrid(images: List<PostImage>) {
    // zoomedUrl is shared by every thumbnail and the dialog at the end: a tap stores that image's
    // url, and any non-null value keeps the viewer open until it is set back to null.
    var zoomedUrl by remember { mutableStateOf<String?>(null) }

    /**
     * 缩略图：优先用 thumbnail URL；如无则用原图 URL。
     * 点击后放大显示原图 url。
     */
    @Composable
    fun ImageThumbnail(
        img: PostImage,
        modifier: Modifier,
        cornerPercent: Int = 6,
    ) {
        // The thumbnail falls back to url when it is null or blank, while a tap always stores url,
        // so the viewer loads the full image. cornerPercent is a percentage of the image size, not
        // dp.
        coil.compose.AsyncImage(
            model = img.thumbnail?.takeIf { it.isNotBlank() } ?: img.url,
            contentDescription = null,
            modifier = modifier.clip(RoundedCornerShape(cornerPercent)).clickable { zoomedUrl = img.url },
            contentScale = ContentScale.Crop,
        )
    }

    when {
        // A single image takes half the width as a square instead of filling the card.
        images.size == 1 -> {
            ImageThumbnail(
                img = images[0],
                modifier = Modifier.fillMaxWidth(0.5f).aspectRatio(1f),
                cornerPercent = 8,
            )
        }
        // Two images split the row equally through weight(1f).
        images.size == 2 -> {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                images.forEach {
                    ImageThumbnail(img = it, modifier = Modifier.weight(1f).aspectRatio(1f))
                }
            }
        }
        // Four images use two rows of two instead of three plus one; index r * 2 + c walks 0, 1,
        // then 2, 3.
        images.size == 4 -> {
            // 2x2 grid
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                for (r in 0 until 2) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (c in 0 until 2) {
                            ImageThumbnail(img = images[r * 2 + c], modifier = Modifier.weight(1f).aspectRatio(1f))
                        }
                    }
                }
            }
        }
        else -> {
            // 3-col grid
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // rows is size / 3 rounded up: five images give (5 + 2) / 3 = 2 rows. The empty
                // sixth cell (idx 5) gets a weighted Spacer, so the last row's thumbnails keep the
                // width of a full row. Three, five and six to nine images all land in this branch.
                val rows = (images.size + 2) / 3
                for (r in 0 until rows) {
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        for (c in 0 until 3) {
                            val idx = r * 3 + c
                            if (idx < images.size) {
                                ImageThumbnail(img = images[idx], modifier = Modifier.weight(1f).aspectRatio(1f))
                            } else Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    // 全屏弹窗
    zoomedUrl?.let { url ->
        androidx.compose.ui.window.Dialog(onDismissRequest = { zoomedUrl = null }) {
            // Tapping anywhere in the full-screen box closes the viewer, in addition to the
            // dialog's own dismiss request.
            Box(
                Modifier.fillMaxSize().clickable { zoomedUrl = null },
                contentAlignment = Alignment.Center
            ) {
                // ContentScale.Fit shows the whole image within the width instead of cropping it
                // as the thumbnails do.
                coil.compose.AsyncImage(
                    model = url, contentDescription = null,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

// ── 论坛主页 ──────────────────────────────────────────────────────────────────
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForumScreen(navController: NavController) {
    // viewModel() returns the instance scoped to the current owner, so posts, paging flags and
    // composer text outlive this composable leaving and re-entering composition.
    val vm: ForumListViewModel = viewModel()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val snackbarHost = remember { SnackbarHostState() }
    // The handle is taken once from the entry that is current at first composition. Another screen
    // can set an upload message under forum_post_upload_result. Without a back stack entry, a
    // constant null state is used instead, and no message is ever shown.
    val savedStateHandle = remember { navController.currentBackStackEntry?.savedStateHandle }
    val postUploadResult by (
        savedStateHandle?.getStateFlow<String?>("forum_post_upload_result", null)?.collectAsState()
            ?: remember { mutableStateOf<String?>(null) }
    )
    // context is handed to publishPost when the post is submitted.
    val context = LocalContext.current
    // the strings local is read, but only the built-in string set exists
    LocalStrings.current
    val s: AppStrings = AppStrings2
    // currentUserId and isAdmin are passed to every list row. With no signed-in user, the id is
    // null and isAdmin is false.
    val currentUser by AuthManager.currentUserFlow.collectAsState()
    val currentUserId = currentUser?.id
    val isAdmin = currentUser?.isAdmin() == true
    // Uri is not saved directly, so the list is stored as strings and parsed back. This keeps
    // picked images across configuration changes and state restoration.
    var postUris by rememberSaveable(
        saver = listSaver<MutableState<List<Uri>>, String>(
            save = { state -> state.value.map { it.toString() } },
            restore = { saved -> mutableStateOf(saved.map { Uri.parse(it) }) },
        )
    ) { mutableStateOf(emptyList<Uri>()) }
    // pendingPostId holds the id returned by a publish whose images did not all upload. While it
    // is set, the text field is locked and the button retries against that post.
    var pendingPostId by rememberSaveable { mutableStateOf<Int?>(null) }
    // Delete state is kept as MutableState objects as well as delegates, because the objects
    // themselves go to ForumPostItemContent and DeletePostClick, which read and write the same
    // values as the dialog here.
    val deleteTargetState = remember { mutableStateOf<ForumPost?>(null) }
    var deleteTarget by deleteTargetState
    val deletingPostState = remember { mutableStateOf(false) }
    var deletingPost by deletingPostState

    // at most 9 images per post
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val remaining = 9 - postUris.size
        // remaining keeps the total at nine: with seven picked and four new, remaining is 2 and
        // only the first two are added. distinct() runs after the cut, so re-picking an image
        // already listed leaves a slot free instead of adding a duplicate. A cancelled picker adds
        // nothing.
        if (remaining > 0) {
            postUris = (postUris + uris.take(remaining)).distinct()
        }
    }

    LaunchedEffect(Unit) {
        // initialLoaded lives on the view model, so returning to this screen reruns the effect
        // without repeating the first load. A new view model instance loads again.
        if (!vm.initialLoaded) {
            vm.initialLoaded = true
            vm.loadPosts(1, true)
        }
    }

    // Keyed on the message, each new value shows one snackbar. showSnackbar suspends until the
    // snackbar is gone, and only then is the key cleared, so the same message is not shown again.
    // The rerun caused by that null value exits at the early return.
    LaunchedEffect(postUploadResult) {
        val message = postUploadResult ?: return@LaunchedEffect
        snackbarHost.showSnackbar(message)
        savedStateHandle?.set<String>("forum_post_upload_result", null)
    }

    // Paging trigger: the last visible index and the post count go to ScrollEndCollector, which
    // loads the next page once one of the last three posts is visible.
    LaunchedEffect(listState) {
        // -1 means no item is visible. snapshotFlow emits only when the pair differs from the last
        // one, so scrolling that keeps the same last index and count sends nothing new.
        snapshotFlow { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) to vm.posts.size }
            .collect(ScrollEndCollector(vm))
    }

    Box(Modifier.fillMaxSize()) {
        when {
            // The full-screen spinner is shown only while nothing has loaded yet. A reload with
            // posts already present keeps the list on screen.
            vm.isLoading && vm.posts.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ThemeColors.Primary)
            }
            // With no posts and no load running, a set errorMessage replaces the empty text, turns
            // it red and adds a retry that repeats the first-load call.
            vm.posts.isEmpty() && !vm.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("🍄", fontSize = 56.sp)
                    Text(
                        vm.errorMessage ?: s.communityEmpty,
                        color = if (vm.errorMessage != null) ThemeColors.ErrorRed else ThemeColors.TextSecondary,
                        fontSize = 15.sp,
                    )
                    if (vm.errorMessage != null) {
                        TextButton(onClick = { vm.loadPosts(1, true) }) {
                            Text(s.communityRetry, color = ThemeColors.Primary, fontSize = 14.sp)
                        }
                    }
                }
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val posts = vm.posts
                // Keys use postId, falling back to the post's hashCode when the id is null, so
                // rows keep their state as posts are inserted or removed. Each row is drawn by
                // ForumPostItemContent with the user, admin flag, view model, navigation and
                // shared delete states.
                items(posts.size, key = { posts[it].postId ?: posts[it].hashCode() }) { index ->
                    ForumPostItemContent(posts, currentUserId, isAdmin, vm, navController, deletingPostState, deleteTargetState)
                        .invoke(this, index, currentComposer, 0)
                }
                // The loading and end-of-list footers are extra items after the posts. The end
                // marker needs hasMore false and at least one post.
                if (vm.isLoadingMore)
                    item { Box(Modifier.fillMaxWidth().padding(16.dp), Alignment.Center) { CircularProgressIndicator(Modifier.size(18.dp)) } }
                if (!vm.hasMore && vm.posts.isNotEmpty())
                    item {
                        Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), Alignment.Center) {
                            Text(s.communityNoMore, color = ThemeColors.TextHint, fontSize = 12.sp)
                        }
                    }
            }
        }

        // 底部发帖栏
        Surface(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            color = ThemeColors.White,
            shadowElevation = 8.dp,
        ) {
            Column(Modifier.fillMaxWidth()) {
                // The bar overlays the bottom of the content in the same Box. Tapping the prompt
                // opens the composer sheet, and the refresh button repeats the first-load call.
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier.size(36.dp).clip(CircleShape).background(ThemeColors.Primary),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painterResource(2131165339),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = ThemeColors.White,
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    Box(
                        Modifier.weight(1f)
                            .clip(RoundedCornerShape(20.dp))
                            .background(ThemeColors.CardBackground)
                            .clickable { vm.setComposerVisible(true) }
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                    ) {
                        Text(s.communityPostPrompt, color = ThemeColors.TextHint, fontSize = 14.sp)
                    }
                    Spacer(Modifier.width(10.dp))
                    IconButton(onClick = { vm.loadPosts(1, true) }, modifier = Modifier.size(36.dp)) {
                        Icon(Icons.Filled.Refresh, contentDescription = s.communityRefresh, tint = ThemeColors.TextSecondary)
                    }
                }
                // A zero-height spacer with navigationBarsPadding lifts the bar's content above
                // the system navigation bar.
                Spacer(Modifier.fillMaxWidth().navigationBarsPadding().height(0.dp))
            }
        }

        // 发帖面板
        if (vm.composerVisible) {
            // Swipe and outside-tap dismissal are ignored while isSubmitting, so the sheet stays
            // open until publishing finishes. skipPartiallyExpanded opens the sheet at full
            // height.
            ModalBottomSheet(
                onDismissRequest = { if (!vm.isSubmitting) vm.setComposerVisible(false) },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = ThemeColors.CardBackground,
            ) {
                Column(
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                        .navigationBarsPadding()
                ) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            s.communityPostPrompt,
                            color = ThemeColors.TextPrimary,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(Modifier.weight(1f))
                        TextButton(onClick = { vm.setComposerVisible(false) }) {
                            Text(s.communityCancel, color = ThemeColors.TextSecondary)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    // The notice appears while a partly published post is waiting for its images.
                    // In that state the text field below is disabled, because its text has already
                    // been published.
                    if (pendingPostId != null) {
                        Text(
                            "正文已发布；重试只补传剩余图片，不会重复发布。",
                            color = ThemeColors.TextSecondary,
                            fontSize = 13.sp,
                        )
                    }
                    OutlinedTextField(
                        value = vm.composerText,
                        onValueChange = { vm.composerText = it },
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        enabled = !vm.isSubmitting && pendingPostId == null,
                        placeholder = { Text(s.communityComposerHint, color = ThemeColors.TextHint) },
                        maxLines = 8,
                        minLines = 3,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = ThemeColors.TextPrimary,
                            unfocusedTextColor = ThemeColors.TextPrimary,
                            focusedBorderColor = ThemeColors.Primary,
                            unfocusedBorderColor = ThemeColors.Outline,
                        ),
                    )
                    Spacer(Modifier.height(8.dp))
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            s.communityImages,
                            color = ThemeColors.TextPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.width(4.dp))
                        // The counter reads postUris after distinct(), matching the nine-image cap
                        // in the picker callback.
                        Text("${postUris.size}/9", color = ThemeColors.TextHint, fontSize = 12.sp)
                        Spacer(Modifier.width(12.dp))
                        TextButton(
                            onClick = { imagePickerLauncher.launch("image/*") },
                            enabled = !vm.isSubmitting,
                        ) {
                            Text(s.communityAddImages, color = ThemeColors.Primary)
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    if (postUris.isNotEmpty()) {
                        Row(
                            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Each thumbnail's close badge removes that Uri from the list. Removal
                            // is disabled while submitting, so the set being uploaded cannot
                            // change.
                            for (uri in postUris) {
                                Box(Modifier.size(60.dp)) {
                                    coil.compose.AsyncImage(
                                        model = uri,
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(6.dp)),
                                        contentScale = ContentScale.Crop,
                                    )
                                    Box(
                                        Modifier.align(Alignment.TopEnd)
                                            .offset(2.dp, (-2).dp)
                                            .size(16.dp)
                                            .clip(CircleShape)
                                            .background(ThemeColors.Overlay)
                                            .clickable(enabled = !vm.isSubmitting) { postUris = postUris - uri },
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Icon(
                                            Icons.Filled.Close,
                                            contentDescription = "删除照片",
                                            modifier = Modifier.size(10.dp),
                                            tint = ThemeColors.White,
                                        )
                                    }
                                }
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                    // The button is disabled while submitting. Without a pending post, it also
                    // needs text or at least one image, while a retry is always allowed.
                    Button(
                        onClick = {
                            scope.launch {
                                // A null result means everything went up. A non-null id marks a
                                // post whose images failed. Passing the current pendingPostId lets
                                // a retry target that existing post.
                                val failedPostId = try {
                                    vm.publishPost(context, postUris, pendingPostId)
                                } catch (e: IllegalStateException) {
                                    // The post itself was not created: nothing went up.
                                    snackbarHost.showSnackbar(s.text620())
                                    return@launch
                                }
                                // The returned value replaces pendingPostId in both cases, which
                                // clears it on success. Only on success are the picked images
                                // dropped; after a failure they stay for the retry.
                                pendingPostId = failedPostId
                                if (failedPostId == null) {
                                    postUris = emptyList()
                                    snackbarHost.showSnackbar(s.communityPublishSuccess)
                                } else {
                                    snackbarHost.showSnackbar(s.communityImageUploadFailed)
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(46.dp),
                        enabled = !(vm.isSubmitting ||
                            (pendingPostId == null && vm.composerText.isBlank() && postUris.isEmpty())),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary),
                    ) {
                        // While submitting, a small spinner replaces the label, and the button is
                        // disabled by the rule above.
                        if (vm.isSubmitting) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                color = ThemeColors.White,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Text(
                                if (pendingPostId != null) s.communityRetryUpload else s.communityPublish,
                                color = ThemeColors.White,
                                fontSize = 15.sp,
                            )
                        }
                    }
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
        }

        // 删除确认弹框
        deleteTarget?.let { post ->
            AlertDialog(
                onDismissRequest = { if (!deletingPost) deleteTarget = null },
                confirmButton = {
                    TextButton(
                        enabled = !deletingPost,
                        onClick = DeletePostClick(snackbarHost, deletingPostState, deleteTargetState, post, s, vm, scope)
                    ) {
                        // Confirm runs a DeletePostClick that holds the snackbar host, both shared
                        // delete states, the target post, strings, view model and scope. While
                        // deletingPost is true, both buttons and outside dismissal do nothing. The
                        // message quotes up to 60 characters of the trimmed text, or 动态 # plus the
                        // id when the text is missing or blank.
                        Text(s.communityDelete, color = ThemeColors.ErrorRed)
                    }
                },
                dismissButton = {
                    TextButton(enabled = !deletingPost, onClick = { deleteTarget = null }) {
                        Text(s.communityCancel)
                    }
                },
                title = { Text("删除动态") },
                text = {
                    val preview = post.contentText?.trim()?.take(60) ?: ""
                    Text(
                        "确认删除「" +
                            (if (preview.isBlank()) "动态 #" + post.postId else preview) +
                            "」？此操作无法撤销。"
                    )
                },
            )
        }

        // 购买弹框
        vm.purchaseDialogPostId?.let { dialogPostId ->
            AlertDialog(
                onDismissRequest = { vm.purchaseDialogPostId = null },
                confirmButton = {
                    Button(
                        onClick = SubmitReplyDialogAction(vm, dialogPostId, scope, snackbarHost, s),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.Primary),
                    ) {
                        // The dialog stays open while purchaseDialogPostId is non-null. Confirm
                        // runs SubmitReplyDialogAction with that id, and cancel or dismiss only
                        // clears the id.
                        Text(s.purchaseConfirm)
                    }
                },
                dismissButton = {
                    OutlinedButton(
                        onClick = { vm.purchaseDialogPostId = null },
                        shape = RoundedCornerShape(12.dp),
                    ) {
                        Text(s.communityCancel, color = ThemeColors.TextSecondary)
                    }
                },
                icon = { Icon(Icons.Filled.ShoppingCart, contentDescription = null, tint = ThemeColors.Primary) },
                title = {
                    Text(
                        s.purchaseDialogTitle,
                        color = ThemeColors.TextPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                },
                text = {
                    Column {
                        Text(
                            s.purchaseDialogMessage,
                            color = ThemeColors.TextSecondary,
                            fontSize = 13.sp,
                            lineHeight = 19.sp,
                        )
                        Spacer(Modifier.height(14.dp))
                        // The price is kept as raw text in vm.purchasePrice. The decimal keyboard
                        // type only sets which keyboard appears and does not filter the characters
                        // entered.
                        OutlinedTextField(
                            value = vm.purchasePrice,
                            onValueChange = { vm.purchasePrice = it },
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = { Text(s.purchasePricePlaceholder, color = ThemeColors.TextHint) },
                            prefix = { Text("¥") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = ThemeColors.TextPrimary,
                                unfocusedTextColor = ThemeColors.TextPrimary,
                                focusedBorderColor = ThemeColors.Primary,
                                unfocusedBorderColor = ThemeColors.Outline,
                            ),
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(s.purchasePriceNote, color = ThemeColors.TextHint, fontSize = 11.sp)
                    }
                },
                shape = RoundedCornerShape(20.dp),
                containerColor = ThemeColors.CardBackground,
            )
        }

        // The snackbar host comes last in the Box, so snackbars draw above the list and the bottom
        // bar.
        AppSnackbarHost(snackbarHost)
    }
}
