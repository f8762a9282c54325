/*
 * Provides the home area's colours, its feature card and banner pager, and two routes:
 * announcements and features. ImageFeatureCard remembers its FeatureCardContent and adds height
 * and click behaviour only when they are given. HomeFeatureCard picks its path by whether it has a
 * handler. ImageCarousel runs its auto-advance loop in a LaunchedEffect. AnnouncementsScreen
 * fetches once and shows a single fallback row until there is a list to show.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.presentation.component.TopBar
import timber.log.Timber
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Colours and cards of the home pieces that the first commit names and lacks.
internal val HomeHeaderBackground = ThemeColors.Surface
/**
 * These aliases read the theme colours when the file's properties are first initialised.
 */
internal val HomeSubtitleColor = ThemeColors.Secondary
internal val HomeNoticeIconTint = ThemeColors.NoticeText
internal val titleColor = ThemeColors.TitleText
internal val descriptionColor = ThemeColors.Secondary
internal val selectedDotColor = ThemeColors.Accent
/**
 * Fixed feature tints that do not follow the theme.
 */
internal val featureTintOne = Color(0xFFEAF7EE)
internal val featureTintTwo = Color(0xFFE8F1FD)
internal val featureTintThree = Color(0xFFFFF4E5)

/** A feature card: FeatureCardContent on the given colour, clickable only with a handler. */
@Composable
internal fun ImageFeatureCard(
    icon: String,
    title: String,
    description: String,
    containerColor: Color,
    backgroundImage: Int?,
    onClick: (() -> Unit)?,
    minHeight: Dp?,
) {
    // Rebuilt only when the image, icon, title or description changes; the colour and the handler
    // are not keys.
    val content = remember(backgroundImage, icon, title, description) { FeatureCardContent(backgroundImage, icon, title, description) }
    // Without a handler the card gets no clickable modifier, so it has no ripple or click
    // semantics; the minimum height applies only when given.
    Card(
        modifier = Modifier.fillMaxWidth()
            .then(if (minHeight != null) Modifier.heightIn(min = minHeight) else Modifier)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) { content(this) }
}

/**
 * With a handler, the card goes through FeatureCardUpdateScope with a null background image and a
 * null minimum height, and is invoked at once.
 */
@Composable
internal fun HomeFeatureCard(emoji: String, title: String, description: String, tintColor: Color, onClick: (() -> Unit)? = null) =
    // A card without a handler only shows its text; one with a handler goes through FeatureCardUpdateScope.
    if (onClick != null) FeatureCardUpdateScope(emoji, title, description, tintColor, null, onClick, null)()
    else ImageFeatureCard(icon = emoji, title = title, description = description, containerColor = tintColor, backgroundImage = null, onClick = null, minHeight = null)

/** The banner pager in a card, moving on every three seconds when autoAdvance is on. */
@Composable
internal fun ImageCarousel(images: List<Int>, pagerState: PagerState, autoAdvance: Boolean, modifier: Modifier = Modifier) {
    // Keyed on the pager and the flag, so turning autoAdvance off cancels the running loop. A
    // single image never starts it.
    LaunchedEffect(pagerState, autoAdvance) {
        while (autoAdvance && images.size > 1 && isActive) {
            delay(3000)
            // The modulo wraps the last page back to the first; with three images, page 2 goes to
            // (2+1)%3 = 0. The 3000 ms wait starts only after the previous scroll animation has
            // finished.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % images.size)
        }
    }
    // The content is rebuilt only for a new pager state or image list.
    val content = remember(pagerState, images) { ImageCarouselCardContent(pagerState, images) }
    Card(modifier = modifier, shape = RoundedCornerShape(16.dp)) { content(this) }
}

/** The `announcements` route: every announcement the server lists, each opening the notifications. */
@Composable
fun AnnouncementsScreen(navController: NavController) {
    // Null means not loaded yet, which is kept apart from an empty list after loading.
    val announcements = remember { mutableStateOf<List<String>?>(null) }
    // The Unit key fetches once each time this screen enters composition.
    LaunchedEffect(Unit) {
        announcements.value = try {
            // Each announcement is trimmed and blank ones are dropped. A null body, data or list
            // gives an empty list, as does a non-2xx response, whose body is null.
            ApiClient.getApiService().getAppAnnouncements().body()?.data?.announcements?.mapNotNull { it.trim().ifEmpty { null } }.orEmpty()
        } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) {
            // A failed request is logged and becomes an empty list, so the screen moves from
            // loading to its empty text.
            Timber.e(e, "获取公告异常")
            emptyList()
        }
    }
    val list = announcements.value
    // A single text: the loading wording while the list is null, and the empty wording once the
    // loaded list is empty.
    val fallback = listOf(if (list == null) "公告加载中…" else "暂无公告")
    Column(Modifier.fillMaxSize()) {
        TopBar(title = "公告", onBack = { navController.popBackStack() })
        LazyColumn(contentPadding = PaddingValues(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // At least one row is emitted, so a null or empty list still has a row to carry the
            // fallback.
            items(list.orEmpty().size.coerceAtLeast(1)) { index ->
                val content = remember(list, index) {
                    // New states wrap the list and the index, remembered per list and index pair,
                    // so a row is rebuilt only when either changes.
                    AnnouncementsItemContent(mutableStateOf(list.orEmpty()), mutableIntStateOf(index), fallback, navController)
                }
                content(this)
            }
        }
    }
}

/** The `features` route: the feature cards (the team card opens the team list) and the logo. */
@Composable
fun FeaturesScreen(navController: NavController) {
    // The feature items are built once per navController.
    val features = remember(navController) { HomeFeatureItems(navController) }
    Column(Modifier.fillMaxSize()) {
        TopBar(title = "功能", onBack = { navController.popBackStack() })
        LazyColumn(contentPadding = PaddingValues(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item { features(this) }
            // The logo follows the feature cards as its own list item.
            item(content = HomeScreenComposables.LogoItem)
        }
    }
}
