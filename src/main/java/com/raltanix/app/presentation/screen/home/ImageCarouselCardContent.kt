/*
 * Shows a swipeable image banner with a row of page dots laid over its bottom edge. The pager and
 * the dots both read the same PagerState, so swiping updates which dot is highlighted.
 */
package com.raltanix.app.presentation.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.presentation.theme.Dimens

internal class ImageCarouselCardContent(
    private val pagerState: PagerState,
    private val images: List<Int>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The pager comes first and the dot overlay second, so the dots are drawn on top of the
        // images.
        Box {
            // Each page indexes straight into images. The pager state's page count must not exceed
            // images.size, or images[page] throws.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                Image(
                    painter = painterResource(images[page]),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.bannerHeight)
                        .clip(Dimens.rounded2xl),
                    contentScale = ContentScale.Crop
                )
            }
            // Page indicator dots at the bottom of the carousel
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
                , contentAlignment = Alignment.Center) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // There is one dot per image, not per pager page. For three images on page 1,
                    // the middle dot is 8dp in the selected color and the other two are 6dp and
                    // inactive. With 6dp gaps, the row is 6+6+8+6+6 = 32dp wide.
                    repeat(images.size) { index ->
                        val isSelected = pagerState.currentPage == index
                        // The 3dp corner clip turns the 6dp dot into a circle but leaves the 8dp
                        // dot as a rounded square. The rectangular background is still cut by that
                        // clip.
                        Box(
                            modifier = Modifier
                                .size(if (isSelected) 8.dp else 6.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(
                                    color = if (isSelected) selectedDotColor else ThemeColors.inactiveDot,
                                    shape = RectangleShape
                                )
                        )
                    }
                }
            }
        }
    }
}
