/*
 * Builds a home screen as a LazyColumn holding an announcement line, an image banner and a feature
 * card. Announcements are fetched once from the API, trimmed to at most three entries and rotated
 * by a timer; both effects write the same state objects that the announcement item reads. The
 * banner page is saved across recreation, and whether the banner is on screen is worked out from
 * the list layout by item key. HomeFeatureRow auto-advances a pager only while it is visible and
 * the lifecycle is at least STARTED.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.raltanix.app.R
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.presentation.theme.AppColors
import com.raltanix.app.presentation.theme.Dimens
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

internal const val HOME_PAGE_ZERO = 0

/**
 * All colours below chain back to bannerColor, so dotColor, iconColor and textColor all equal
 * AppColors.CardBackground; changing bannerColor changes all four.
 */
val highlightColor = AppColors.Highlight
val accentColor = AppColors.Accent
val surfaceColor = AppColors.Surface
val bannerColor = AppColors.CardBackground
val dotColor = bannerColor
val iconColor = dotColor
val textColor = iconColor

/**
 * Holds the announcement list and rotation index as remembered state, writes them from two
 * effects, and reads them inside the LazyColumn so each change recomposes only the announcement
 * item.
 */
@Composable
fun HomeScreen(
    navController: NavController
) {
    val defaultAnnouncements = remember { listOf("公告加载中…") }
    val announcements = remember { mutableStateOf(defaultAnnouncements) }
    val currentAnnouncementIndex = remember { mutableIntStateOf(HOME_PAGE_ZERO) }

    // Banner 轮播图片
    val bannerImages = remember {
        listOf(
            R.drawable.gxer_banner_brand,
            R.drawable.cmp_drawable_home_banner_1,
            R.drawable.cmp_drawable_home_banner_2
        )
    }
    val bannerCount = bannerImages.size
    // Fails fast with IllegalArgumentException on an empty image list, since the pager and the
    // modulo steps need at least one page.
    require(bannerCount > HOME_PAGE_ZERO)
    val pagerSaver = remember(bannerCount) {
        Saver<HomePagerState, Int>(
            save = { it.currentPage },
            restore = PagerStateFactory(bannerCount)
        )
    }
    // Only the current page index is saved; the state is rebuilt from it with bannerCount. A
    // different key or bannerCount does not restore the earlier saved page.
    val pagerState = rememberSaveable(bannerCount, saver = pagerSaver, key = "home_banner_page_v2", init = PagerStateDefaultFactory(bannerCount))
    val listState = rememberLazyListState()
    // 追踪 Banner 是否在可见区域（key = "home_banner"）
    val bannerVisibleState = remember { derivedStateOf {
        // derivedStateOf notifies readers only when this boolean flips, not on every scroll frame;
        // it depends on the item keyed "home_banner" below.
        listState.layoutInfo.visibleItemsInfo.any { it.key == "home_banner" }
    } }

    // 公告轮播定时器（每4秒切换一条）
    LaunchedEffect(announcements.value) {
        currentAnnouncementIndex.intValue = 0
        if (announcements.value.size <= 1) return@LaunchedEffect
        while (isActive) {
            delay(4000)
            currentAnnouncementIndex.intValue =
                (currentAnnouncementIndex.intValue + 1) % announcements.value.size
        }
    }

    // Runs once while the screen stays in composition; each failure path ends with a single
    // fallback entry instead of an empty list.
    LaunchedEffect(Unit) {
        try {
            val response = ApiClient.getApiService().getAppAnnouncements()
            val body = response.body()
            if (!response.isSuccessful || body == null || !body.success) {
                Timber.e("获取公告失败: HTTP=${response.code()} success=${body?.success} msg=${body?.message}")
            }
            // Blank entries are dropped after trimming and only the first three are kept, e.g. ["
            // A ", "", "B", "C", "D"] becomes [A, B, C]; a null body or list gives an empty list.
            val cleaned = body?.data?.announcements
                ?.mapNotNull { item ->
                    item.trim().takeIf { it.isNotEmpty() }
                }
                ?.take(3)
                .orEmpty()

            // A successful response with nothing usable still gets one placeholder, so the item
            // below always has text to show.
            announcements.value = if (response.isSuccessful && body != null && body.success) {
                cleaned.ifEmpty { listOf("暂无公告") }
            } else {
                listOf("公告暂时无法加载")
            }
        } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) {
            announcements.value = listOf("公告暂时无法加载")
            Timber.e(e, "获取公告异常")
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(AppColors.Background)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().statusBarsPadding(),
            state = listState,
            contentPadding = PaddingValues(top = 16.dp, bottom = Dimens.ContentBottomPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item(content = HomeScreenComposables.DividerItem)
            item {
                // The modulo covers a frame where the index is still from the previous list: index
                // 2 with a new one-entry list gives 2 % 1 = 0 rather than an out-of-range read.
                val items = announcements.value.ifEmpty { defaultAnnouncements }
                HomeTextButton(
                    text = items[currentAnnouncementIndex.intValue % items.size],
                    onClick = { navController.navigate("announcements") }
                )
            }
            // This key must match the string checked in bannerVisibleState, or the banner is never
            // reported as visible.
            item(key = "home_banner") {
                HomeBannerItem(bannerImages, pagerState, bannerVisibleState).invoke(this)
            }
            item {
                Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                    FeatureCard(
                        title = "功能",
                        subtitle = "",
                        badge = "",
                        onClick = { navController.navigate("features") }
                    )
                }
            }
            item { Spacer(modifier = Modifier.height(4.dp)) }
        }
    }
}

@Composable
private fun HomeTextButton(
    text: String,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.ButtonBackground)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(16.dp)
        )
    }
}

// ═══════════════════════════════════════════════════════════════
// §Banner 轮播 + 生命周期感知
// 自动轮播随可见性与生命周期状态变化重新启动
// ═══════════════════════════════════════════════════════════════

@Composable
internal fun HomeFeatureRow(
    bannerImages: List<Int>,
    pagerState: PagerState,
    bannerVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Lifecycle state is collected as Compose state so that moving below STARTED restarts the
    // effect and stops autoplay.
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Any change in visibility, lifecycle state or pager restarts this effect, which returns at
    // once when autoplay should not run. The next page wraps around, e.g. with three images page 2
    // goes to 0. animateScrollToPage suspends until the animation ends, so each step is three
    // seconds plus the animation time.
    LaunchedEffect(pagerState, bannerVisible, lifecycleState) {
        if (!bannerVisible || !lifecycleState.isAtLeast(Lifecycle.State.STARTED) || bannerImages.size <= 1) {
            return@LaunchedEffect
        }
        while (isActive) {
            delay(3000)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % bannerImages.size)
        }
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Each page number indexes bannerImages directly.
        HorizontalPager(state = pagerState) { page ->
            Image(
                painter = painterResource(id = bannerImages[page]),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(160.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}

// ═══════════════════════════════════════════════════════════════
// §FeatureCard — 功能卡片
// 可选最小高度与点击事件
// ═══════════════════════════════════════════════════════════════

@Composable
private fun FeatureCard(
    title: String,
    subtitle: String,
    badge: String,
    color: Color = bannerColor,
    count: Int? = null,
    onClick: (() -> Unit)? = null,
    minHeight: Dp? = null,
) {
    // A null minHeight adds no height constraint, and a null onClick leaves the card not
    // clickable. The badge line shows the count after the badge only when count is set, e.g. badge
    // "New" with count 3 reads "New 3".
    val sizeModifier = Modifier
        .fillMaxWidth()
        .then(if (minHeight != null) Modifier.heightIn(min = minHeight) else Modifier)
    val clickModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    Card(
        modifier = sizeModifier.then(clickModifier),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = BorderStroke(1.dp, AppColors.CardBorder)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title)
            Text(text = subtitle)
            Text(text = if (count != null) "$badge $count" else badge)
        }
    }
}
