/*
 * Adds one lazy-list item per specimen image and renders each as a thumbnail. Every thumbnail
 * shares the same selected-index state, so tapping any one changes the selection that all of them
 * read.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.model.SpecimenImage

internal class ImageRowContent(
    private val images: List<SpecimenImage>,
    private val selectedImageIndex: MutableIntState,
) {
    operator fun invoke(scope: LazyListScope) {
        scope.items(
            count = images.size,
            key = ListItemKeyFunction(images),
            contentType = ItemLookup(images)
        ) { index ->
            ImageThumbnailItem(images, selectedImageIndex).invoke(index)
        }
    }
}
