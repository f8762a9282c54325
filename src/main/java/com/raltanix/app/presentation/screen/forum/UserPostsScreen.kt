/*
 * Shows one user's forum posts as a paged, scrollable list, with a header that shows the author's
 * name, avatar and post count. The screen owns every piece of list state as Compose MutableState
 * holders and hands them to the top-level loadPosts, which fetches one page in a coroutine and
 * writes the results back through those holders. The first page loads when the screen enters
 * composition. Later pages load when scrolling nears the end of the list, and a failed first load
 * offers a retry button. PostCard renders each post, and tapping it navigates to the post's detail
 * route.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import com.raltanix.app.presentation.theme.AppColors
import com.raltanix.app.presentation.theme.AppTheme.AppDimens
import app.text.AppStrings
import app.text.LocalStrings.LocalAppStrings as LocalAppLanguage
import app.text.ChineseTextProvider as Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.ForumPost
import app.model.PostAuthor
import timber.log.Timber

/**
 * 用户帖子列表页
 *
 * 获取指定用户的所有帖子；userId 不大于 0 时使用当前登录用户
 */
@Composable
fun UserPostsScreen(navController: NavController, userId: Int) {
    // A userId of zero or less falls back to the logged-in user; with nobody logged in, the
    // request goes out with id 0.
    val effectiveUserId = if (userId > 0) userId else (AuthManager.user?.id ?: 0)
    // Each value is kept as a MutableState object, not only as a delegate, because the top-level
    // loadPosts needs the holders themselves in order to write results back; the `by` delegates
    // below are for reads and writes inside this composable.
    val postsState = remember { mutableStateOf<List<ForumPost>>(emptyList()) }
    var posts by postsState
    val authorState = remember { mutableStateOf<PostAuthor?>(null) }
    var author by authorState
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    val hasMoreState = remember { mutableStateOf(false) }
    var hasMore by hasMoreState
    val currentPageState = remember { mutableIntStateOf(1) }
    var currentPage by currentPageState
    val isLoadingMoreState = remember { mutableStateOf(false) }
    var isLoadingMore by isLoadingMoreState
    val loadFailedState = remember { mutableStateOf(false) }
    var loadFailed by loadFailedState
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // 当前语言不参与选择，始终使用同一套文案
    LocalAppLanguage.current
    val strings: AppStrings = Strings

    // The fully qualified name is required: inside this local function, the plain name loadPosts
    // would resolve to the local function itself and recurse. The wrapper binds all state holders
    // so callers pass only page and append.
    fun loadPosts(page: Int, append: Boolean) = com.raltanix.app.presentation.screen.forum.loadPosts(
        scope, isLoadingMoreState, isLoadingState, effectiveUserId, postsState, hasMoreState, currentPageState,
        loadFailedState, authorState, page, append
    )

    // Keyed on userId, so the first page is reloaded from scratch if the screen is recomposed with
    // a different user.
    LaunchedEffect(userId) {
        loadPosts(page = 1, append = false)
    }

    // 滚动到接近列表底部时加载下一页
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the last visible index changes. hasMore, isLoadingMore and
        // currentPage are read through their state delegates at the moment of each emission, so
        // the check uses current values rather than those captured at launch.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                val totalCount = listState.layoutInfo.totalItemsCount
                // The load triggers once the last visible item is within the final two. For
                // example, with 20 posts and no footer item (hasMore true, not loading),
                // totalCount is 20, so the next page is requested once index 18 is visible.
                if (lastVisibleIndex != null && lastVisibleIndex >= totalCount - 2) {
                    if (hasMore && !isLoadingMore) {
                        loadPosts(page = currentPage + 1, append = true)
                    }
                }
            }
    }

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.TopBarBackground),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = strings.back)
                    }
                    // Until the author is known, or when the display name is blank, the title is
                    // formatted with the anonymous-user text.
                    Text(
                        text = String.format(
                            strings.forumLevelUserFormat,
                            author?.displayName?.takeIf { it.isNotBlank() } ?: strings.anonymousUser,
                        ),
                        modifier = Modifier.weight(1f),
                        color = AppColors.Primary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // The author comes only from the first item of a non-empty page, so this block
                // stays hidden for a user with no posts or when the first post carries no author.
                if (author != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val avatarUrl = author?.avatarUrl
                        val displayName = author?.displayName?.takeIf { it.isNotBlank() } ?: strings.anonymousUser
                        // A null or blank URL falls through to the initial-letter placeholder.
                        if (avatarUrl != null && avatarUrl.isNotBlank()) {
                            AsyncImage(
                                model = avatarUrl,
                                contentDescription = "头像",
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            // 没有头像时显示名字首字
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .background(AppColors.AvatarBackground),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = displayName.take(1),
                                    color = AppColors.Primary,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                        Spacer(Modifier.width(10.dp))
                        Column {
                            Text(
                                text = displayName,
                                color = AppColors.Primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // posts.size counts only the pages loaded so far after de-duplication,
                            // so this number grows as the user scrolls.
                            Text(
                                text = String.format(strings.postCountFormat, posts.size),
                                color = AppColors.TextSecondary,
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            }
        },
        containerColor = AppColors.Background,
    ) { padding ->
        if (isLoading) {
            // isLoading is set only for page-1 requests, so the full-screen spinner appears on the
            // first load and on retry, never while appending.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = AppColors.Accent)
            }
        } else if (posts.isEmpty()) {
            // An empty list shows either the error text or the "no posts" text. loadFailed is set
            // only when a non-append request fails.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = "🍄", fontSize = 48.sp)
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = if (loadFailed) strings.couldNotLoadData else strings.noPostsCaughtYet,
                        color = AppColors.TextHint,
                        fontSize = 15.sp,
                    )
                    if (loadFailed) {
                        Button(onClick = LoadPostsAction(
                            effectiveUserId, currentPageState, isLoadingMoreState, isLoadingState, postsState,
                            hasMoreState, loadFailedState, authorState, scope
                        )) {
                            Text(text = strings.tryAgain)
                        }
                    }
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                state = listState,
                contentPadding = PaddingValues(
                    start = 12.dp,
                    top = 16.dp,
                    end = 12.dp,
                    bottom = AppDimens.ListBottomPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items have no explicit key, so list positions identify rows.
                items(posts) { post ->
                    PostCard(post = post, onPostClick = { postId ->
                        navController.navigate("forum_post_detail/$postId")
                    })
                }
                // The footer shows a loading line while a page is being appended, or an
                // end-of-list line once hasMore is false. When more pages remain and none is
                // loading, there is no footer.
                if (isLoadingMore) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(text = strings.loadingMorePosts, color = AppColors.TextSecondary, fontSize = 12.sp)
                        }
                    }
                } else if (!hasMore) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(text = strings.noMorePosts, color = AppColors.TextSecondary, fontSize = 12.sp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one post as a tappable card showing its title and content, with null fields shown as
 * empty text. A post without a postId renders nothing and returns early, so it can never produce a
 * detail route with a null id.
 */
@Composable
internal fun PostCard(post: ForumPost, onPostClick: (Int) -> Unit) {
    val postId = post.postId ?: return
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPostClick(postId) },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.Primary),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(modifier = Modifier.padding(4.dp)) {
            Text(text = post.title ?: "")
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = post.content ?: "")
        }
    }
}

// 加载指定页的帖子；append 为 true 时追加到已有列表
internal fun loadPosts(
    scope: CoroutineScope,
    isLoadingMoreState: MutableState<Boolean>,
    isLoadingState: MutableState<Boolean>,
    effectiveUserId: Int,
    postsState: MutableState<List<ForumPost>>,
    hasMoreState: MutableState<Boolean>,
    currentPageState: MutableIntState,
    loadFailedState: MutableState<Boolean>,
    authorState: MutableState<PostAuthor?>,
    page: Int,
    append: Boolean,
) {
    // These delegates read and write the caller's holders directly, so every assignment below
    // recomposes the screen that owns them.
    var isLoadingMore by isLoadingMoreState
    var isLoading by isLoadingState
    var posts by postsState
    var hasMore by hasMoreState
    var currentPage by currentPageState
    var loadFailed by loadFailedState
    var author by authorState
    // 防止重复的翻页请求
    if (append && isLoadingMore) return
    // Page 1 drives the full-screen spinner. Any other page drives the footer indicator, which is
    // also the flag the guard above and the scroll trigger check.
    if (page == 1) {
        isLoading = true
    } else {
        isLoadingMore = true
    }
    scope.launch {
        try {
            val apiService = ApiClient.getApiService()
            // Requests a page size of 20.
            val response = apiService.getUserForumPosts(effectiveUserId, page, 20)
            if (response.isSuccessful) {
                val data = response.body()?.data
                val items = data?.items ?: emptyList()
                // When appending, `posts` is read when the response arrives, not when the request
                // started, so the new items are added to whatever list is current by then.
                val combined = if (append) posts + items else items
                // distinctBy keeps the first occurrence. A post that reappears on a later page,
                // for example because earlier posts shifted, stays at its original position. All
                // posts with a null postId collapse into a single entry.
                val unique = combined.distinctBy { it.postId }
                posts = unique
                // Missing paging fields default to 1, which ends paging. For example, page 2 of 3
                // gives 2 < 3, so hasMore is true, while page 3 of 3 gives false.
                hasMore = (data?.page ?: 1) < (data?.pages ?: 1)
                // currentPage advances only on success, so after a failed append the next scroll
                // trigger requests the same page number again.
                currentPage = page
                loadFailed = false
                // 从帖子数据中提取用户信息
                if (author == null && items.isNotEmpty()) {
                    author = items.first().authorUser
                }
            } else {
                Timber.e("UserPosts: load failed code=%d", response.code())
                // A failed append leaves the existing list and loadFailed untouched. Only the
                // footer indicator is cleared below.
                if (!append) loadFailed = true
            }
        } catch (e: Exception) {
            Timber.e(e, "UserPosts: load failed userId=%s", effectiveUserId)
            if (!append) loadFailed = true
        }
        // Both flags are cleared after the success, HTTP-error and exception paths alike.
        // Otherwise a stuck isLoadingMore would keep the guard above and the scroll check blocking
        // every later page.
        isLoading = false
        isLoadingMore = false
    }
}
