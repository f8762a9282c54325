/*
 * Adds one lazy-list item per photo URI. Each item is an 88 dp rounded, cropped thumbnail, and a
 * tap on it reports that URI through onPhotoClick. When canRemovePhoto is true, every thumbnail
 * also shows a small close button that passes its URI to onRemovePhoto. The function only reports
 * URIs, so the caller owns the list and must update it. Because it extends LazyListScope, it can
 * only be called inside a lazy list's content block.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors

internal fun LazyListScope.photoItemContent(
    items: List<Uri>,
    onPhotoClick: (Uri) -> Unit,
    canRemovePhoto: Boolean,
    onRemovePhoto: (Uri) -> Unit
) {
    // No key is given, so items are tracked by position; removing one URI moves the following
    // thumbnails to new positions.
    items(items) { uri ->
        Box(
            modifier = Modifier
                .size(88.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable { onPhotoClick(uri) }
        ) {
            // Crop fills the whole 88 dp square, cutting off the edges of photos that are not
            // square.
            AsyncImage(
                model = uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            if (canRemovePhoto) {
                // Small round remove button overlapping the top-end corner of the thumbnail
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(x = (-4).dp, y = (-4).dp)
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.RemoveButtonBackground, RectangleShape)
                        .clickable { onRemovePhoto(uri) },
                    contentAlignment = Alignment.Center
                ) {
                    // The remove button's own clickable is the innermost one, so a tap on it calls
                    // onRemovePhoto rather than onPhotoClick.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "删除照片",
                        modifier = Modifier.size(13.dp),
                        tint = ThemeColors.RemoveButtonIcon
                    )
                }
            }
        }
    }
}
