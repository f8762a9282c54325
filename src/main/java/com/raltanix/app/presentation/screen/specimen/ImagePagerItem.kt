/*
 * Builds the photo area of a specimen screen as lazy-list items: a horizontal strip of thumbnails
 * and a large view of one photo. Both are given the same selectedImageIndex state. The large view
 * reads that state, so any write to it changes which image loads. The large view also writes the
 * chosen URL into previewImageUrl on tap, for whatever preview the caller shows. Its arrow pops
 * the navigation back stack.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController
import coil.compose.AsyncImage
import util.resolveImageUrl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.SpecimenImage

internal class ImagePagerItem(
    private val images: List<SpecimenImage>,
    private val selectedImageIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier1 = Modifier.fillMaxWidth(1f)
        val background = modifier1.background(ThemeColors.surface, RectangleShape)
        val spacing = 8.dp
        val objectRef = Arrangement.spacedBy(spacing)
        // The 8dp value serves as both the vertical padding and the gap between items. The surface
        // background is applied before the padding, so it also fills the padded area.
        LazyRow(
            modifier = background.padding(horizontal = 12.dp, vertical = spacing),
            horizontalArrangement = objectRef,
            content = { ImageRowContent(images, selectedImageIndex)(this) },
        )
    }
}

/** The selected photo at full width: a tap opens it in the preview, the arrow goes back. */
@Composable
internal fun LazyItemScope.PreviewImageItem(
    images: List<SpecimenImage>,
    collectorName: String,
    selectedImageIndex: MutableIntState,
    previewImageUrl: MutableState<String?>,
    navController: NavController,
) {
    // getOrNull turns an out-of-range index or an empty list into null instead of throwing. The
    // resolved url then decides both whether the box is clickable and whether an image is drawn.
    val url = resolveImageUrl(images.getOrNull(selectedImageIndex.intValue)?.imageUrl)
    Box(
        Modifier.fillMaxWidth().height(280.dp).background(ThemeColors.surface)
            .clickable(enabled = url != null) { previewImageUrl.value = url }
    ) {
        if (url != null) {
            AsyncImage(model = url, contentDescription = collectorName, modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop)
        }
        // Declared after the image, so the Box draws it on top; statusBarsPadding pushes it below
        // the status bar.
        IconButton(onClick = { navController.popBackStack() }, modifier = Modifier.statusBarsPadding()) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
