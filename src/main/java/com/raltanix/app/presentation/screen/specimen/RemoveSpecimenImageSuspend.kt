/*
 * Deletes one server-side specimen image through the API, removes it from the shared image list on
 * success, and reports every outcome by snackbar. The caller increments the in-progress delete
 * counter, and this function decrements it on every exit path.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import kotlinx.coroutines.CancellationException
import app.text.StringsBase
import app.model.SpecimenImage

/** 删除服务器上已有图片 */
internal suspend fun removeSpecimenImageSuspend(
    specimenId: Int,
    imageId: Int,
    snackbarHostState: SnackbarHostState,
    strings: StringsBase,
    existingImages: MutableState<List<SpecimenImage>>,
    deletingPhotoCount: MutableIntState
) {
    try {
        val response = ApiClient.getApiService().deleteSpecimenImage(specimenId, imageId)
        if (response.isSuccessful) {
            // Filters out only that id, so the other images keep their order.
            existingImages.value = existingImages.value.filter { it.id != imageId }
            snackbarHostState.showSnackbar(strings.imageDeleted)
        } else {
            snackbarHostState.showSnackbar(String.format(strings.deleteImageFailed, response.code()))
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation stops the coroutine instead of showing a failure message.
        throw e
    } catch (e: Exception) {
        snackbarHostState.showSnackbar(String.format(strings.deleteImageFailedWithException, e.message))
    } finally {
        deletingPhotoCount.intValue--
    }
}
