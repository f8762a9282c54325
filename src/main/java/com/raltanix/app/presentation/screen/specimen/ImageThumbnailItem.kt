/*
 * Draws a 70dp rounded, clickable thumbnail for the image at a given index. Selection is read from
 * and written to a shared MutableIntState, so the highlighted item is always the one tapped last.
 * Reading intValue during composition makes each item recompose when the selection moves.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.model.SpecimenImage
import util.resolveImageUrl

internal class ImageThumbnailItem(
    private val items: List<SpecimenImage>,
    private val selectedImageIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must fall within items, and an index out of range throws.
        val image = items[index]
        val isSelected = index == selectedImageIndex.intValue
        val borderColor = if (isSelected) ThemeColors.accent else ThemeColors.outline
        // Prefer a non-blank thumbnail, otherwise fall back to the full image
        val thumbnailUrl = image.thumbnail?.takeIf { it.isNotBlank() } ?: image.imageUrl

        Box(
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(
                    width = if (isSelected) 2.dp else 0.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(6.dp)
                )
                .clickable { selectedImageIndex.intValue = index }
        ) {
            // A null contentDescription leaves the image unlabelled for accessibility, and Crop
            // fills the square by trimming any overflow.
            AsyncImage(
                model = resolveImageUrl(thumbnailUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
