/*
 * Builds the body of a card for a specimen's photos that are still waiting to upload, passing
 * plain values from Compose state holders to the private PendingPhotosCard. Each MutableState's
 * value is read inside the returned lambda, so the card recomposes when that state changes. A
 * retry tap opens the image picker and records which pending photo is being replaced. The save
 * button starts a coroutine that stores a draft for the specimen and then shows a snackbar.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.data.local.PendingImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.SpecimenImage

/** Card body listing the photos of a specimen that are still waiting to be uploaded. */
internal fun PendingPhotosCardContent(
    pendingPhotos: MutableState<List<PendingImage>>,
    replacingPhotoBusy: MutableState<Boolean>,
    pendingReplacementLauncher: ManagedActivityResultLauncher<String, Uri?>,
    replacingPhoto: MutableState<PendingImage?>,
    scope: CoroutineScope,
    specimenId: Int,
    snackbarHostState: SnackbarHostState,
    context: Context,
    existingImages: MutableState<List<SpecimenImage>>,
): @Composable (ColumnScope) -> Unit = {
    PendingPhotosCard(
        pendingPhotos = pendingPhotos.value,
        replacingPhotoBusy = replacingPhotoBusy.value,
        onRetry = { pendingPhoto ->
            pendingReplacementLauncher.launch("image/*")
            replacingPhoto.value = pendingPhoto
        },
        onSubmit = {
            scope.launch {
                // This runs inside scope.launch because showSnackbar below is a suspend call. The
                // draft is keyed by specimenId converted to Long.
                SpecimenEditCacheHandler().saveDraft(
                    specimenId.toLong(),
                    SpecimenEditDraft(
                        notes = existingImages.value.let { "  " },
                    ),
                )
                // This only runs after saveDraft returns, so if saveDraft throws, no snackbar
                // appears.
                snackbarHostState.showSnackbar(context.getString(R.string.specimen_detail_pending_photos_edited_locally))
            }
        },
    )
}

/**
 * Takes only plain values and callbacks, so every state change happens in the lambdas built by
 * PendingPhotosCardContent.
 */
@Composable
private fun PendingPhotosCard(
    pendingPhotos: List<PendingImage>,
    replacingPhotoBusy: Boolean,
    onRetry: (PendingImage) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("照片待上传", fontWeight = FontWeight.Bold)
        // Entries are numbered from 1, so index 0 shows as "1. " followed by its message. A null
        // errorMessage falls back to the fixed waiting text.
        pendingPhotos.forEachIndexed { index, image ->
            val message = image.errorMessage ?: "等待联网同步"
            Text(
                "${index + 1}. $message",
                style = MaterialTheme.typography.bodySmall,
            )
            // Photos that need action can be picked again
            if (image.status == "needs_action") {
                // Disabled while replacingPhotoBusy is true, so this card cannot open a second
                // picker while a replacement is under way.
                TextButton(
                    onClick = { onRetry(image) },
                    enabled = !replacingPhotoBusy,
                ) {
                    Text(
                        text = stringResource(R.string.specimen_detail_pending_photos_prepare_reselect),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
        // Shown even when pendingPhotos is empty, and not disabled by replacingPhotoBusy.
        TextButton(onClick = onSubmit) {
            Text(
                text = stringResource(R.string.specimen_detail_pending_photos_save_locally),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
