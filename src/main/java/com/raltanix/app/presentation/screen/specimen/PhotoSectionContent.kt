/*
 * Renders a photo section as a composable column lambda: a header, a wrapping grid of 80 dp
 * thumbnails, an optional add tile and a count line. Already uploaded images come from
 * existingImages and locally picked Uris from newPhotos. Both are caller-owned MutableState lists,
 * and their values are read here, so the section recomposes whenever either list is replaced. Each
 * uploaded tile's badge is wired to DeletePhotoAction with the specimen id, snackbar host, saving
 * and deleting-count states, the image and the coroutine scope. Each new tile's badge is wired to
 * RemovePhotoAction with the list state and index, and the add tile opens the gallery through
 * OpenGalleryAction.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.raltanix.app.presentation.component.PhotoSectionHeader
import com.raltanix.app.presentation.theme.ThemeColors.BorderColor
import com.raltanix.app.presentation.theme.ThemeColors.DangerColor
import com.raltanix.app.presentation.theme.ThemeColors.MutedTextColor
import com.raltanix.app.presentation.theme.ThemeColors.SurfaceColor
import kotlinx.coroutines.CoroutineScope
import app.model.SpecimenImage
import app.text.TextProvider

/**
 * Implements a composable function type that takes a ColumnScope, so an instance can be passed
 * wherever column content is expected; every state object it reads or hands to the actions belongs
 * to the caller.
 */
class PhotoSectionContent(
    private val viewModel: TextProvider,
    private val maxPhotos: Int,
    private val existingImages: MutableState<List<SpecimenImage>>,
    private val scope: CoroutineScope,
    private val isSaving: MutableState<Boolean>,
    private val deletingPhotoCount: MutableIntState,
    private val specimenId: Int,
    private val snackbarHostState: SnackbarHostState,
    private val newPhotos: MutableState<List<Uri>>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, List<Uri>>
) : @Composable (ColumnScope) -> Unit {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    public override operator fun invoke(scope: ColumnScope) {
        val b1: Modifier = Modifier
        val modifier: Modifier = b1.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)
        val a: TextProvider = this.viewModel
        val i: Int = this.maxPhotos
        val specimenIdValue: Int = this.specimenId
        // Header, a 14 dp gap, the photo grid, a 4 dp gap and the count text stack vertically in
        // this order.
        Column(modifier = modifier) {
            PhotoSectionHeader(a.photoSectionTitle())
            // Corner radius and badge padding in dp, shared by every tile so that thumbnails,
            // badges and the add tile match.
            val f4: Int = 8
            Spacer(modifier = b1.height(14.dp))
            FlowRow(
                modifier = b1.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Uploaded images are drawn first in list order, followed by the new photos, so
                // the grid order mirrors the two lists.
                for (x1: SpecimenImage in existingImages.value) {
                    val thumb: Modifier = b1.size(80.dp).clip(RoundedCornerShape(f4.dp))
                    // A blank thumbnail falls back to the full image
                    var s1: String? = x1.thumbnailValue
                    // Example: a thumbnail of "  " becomes null, and the tile loads imageUrlValue;
                    // a null thumbnail goes straight to imageUrlValue; any other thumbnail is used
                    // unchanged.
                    if (s1 != null) {
                        if (s1.isBlank()) {
                            s1 = null
                        }
                        if (s1 == null) {
                            s1 = x1.imageUrlValue
                        }
                    } else {
                        s1 = x1.imageUrlValue
                    }
                    Box(modifier = thumb) {
                        AsyncImage(
                            model = s1,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // Close badge nudged 6 dp right and 6 dp up past the tile corner; a fresh
                        // DeletePhotoAction is built on every recomposition with the current image
                        // x1, unlike the remembered remove action for new photos.
                        Box(
                            modifier = b1.align(Alignment.TopEnd)
                                .offset(x = 6.dp, y = (-6).dp)
                                .padding(f4.dp)
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(DangerColor)
                                .clickable(
                                    onClick = DeletePhotoAction(
                                        specimenIdValue,
                                        snackbarHostState,
                                        deletingPhotoCount,
                                        isSaving,
                                        existingImages,
                                        x1,
                                        viewModel,
                                        this@PhotoSectionContent.scope
                                    )
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = a.deletePhotoLabel(),
                                modifier = b1.size(12.dp),
                                tint = SurfaceColor
                            )
                        }
                    }
                }
                // withIndex supplies each new photo's position, which RemovePhotoAction receives
                // together with the list state instead of the Uri.
                for ((index: Int, uri: Uri) in newPhotos.value.withIndex()) {
                    val thumb: Modifier = b1.size(80.dp).clip(RoundedCornerShape(f4.dp))
                    Box(modifier = thumb) {
                        AsyncImage(
                            model = uri,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // Keyed on the state object and the index, so the cached action is rebuilt
                        // whenever a tile's position changes and reused otherwise.
                        val remove: () -> Unit = remember(newPhotos, index) {
                            val removePhotoAction: RemovePhotoAction = RemovePhotoAction(newPhotos, index)
                            removePhotoAction
                        }
                        Box(
                            modifier = b1.align(Alignment.TopEnd)
                                .offset(x = 6.dp, y = (-6).dp)
                                .padding(f4.dp)
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(DangerColor)
                                .clickable(onClick = remove),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = a.deletePhotoLabel(),
                                modifier = b1.size(12.dp),
                                tint = SurfaceColor
                            )
                        }
                    }
                }
                // Tile for picking more photos while under the limit
                if (existingImages.value.size + newPhotos.value.size < i) {
                    // Example: with maxPhotos 5, two uploaded and two new photos give 4 < 5, so
                    // the tile shows; a third new photo makes 5 and hides it.
                    Box(
                        modifier = b1.size(80.dp)
                            .clip(RoundedCornerShape(f4.dp))
                            .border(1.dp, BorderColor, RoundedCornerShape(f4.dp))
                            .background(SurfaceColor)
                            .clickable(onClick = OpenGalleryAction(galleryLauncher)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(2131165297),
                            contentDescription = null,
                            modifier = b1.size(28.dp),
                            tint = MutedTextColor
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The format string receives the limit first and the combined count second; for
            // example, maxPhotos 5 with 1 uploaded and 2 new photos passes 5 and 3, and
            // String.format uses the default locale.
            val s1: String = a.photoCountFormat()
            val total: Int = existingImages.value.size
            val s2: String = String.format(s1, i, total + newPhotos.value.size)
            Text(text = s2, color = MutedTextColor, fontSize = 12.sp)
        }
    }
}
