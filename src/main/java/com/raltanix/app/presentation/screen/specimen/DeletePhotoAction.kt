/*
 * Handles a delete tap on one specimen photo. It ignores the tap while a save is in progress or
 * when the image has no id. Otherwise it raises the shared in-flight deletion counter and launches
 * removeSpecimenImageSuspend in the given scope, passing it that counter and the image list state.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.model.SpecimenImage
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeletePhotoAction(
    private val specimenId: Int,
    private val snackbarHostState: SnackbarHostState,
    private val deletingPhotoCount: MutableIntState,
    private val isSaving: MutableState<Boolean>,
    private val existingImages: MutableState<List<SpecimenImage>>,
    private val img: SpecimenImage,
    private val texts: TextProvider,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        if (isSaveInProgress(isSaving)) return
        val imageId = img.id ?: return
        // The counter is raised synchronously, before the coroutine exists, and the same counter
        // object is handed to removeSpecimenImageSuspend.
        deletingPhotoCount.intValue += 1
        scope.launch {
            removeSpecimenImageSuspend(
                specimenId,
                imageId,
                snackbarHostState,
                texts,
                existingImages,
                deletingPhotoCount,
            )
        }
    }
}
