/*
 * Replaces the file behind a queued pending photo. It first checks that the signed-in user still
 * owns the photo, then copies the picked image to an offline file on the IO dispatcher. It points
 * the pending row at that path inside a transaction and schedules offline sync. The photo lists
 * are then reloaded from local data only, and the result is shown in a snackbar. The finally block
 * clears the busy flag on every exit.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.SpecimenImage
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.OfflineSyncScheduler
import com.raltanix.app.data.local.PendingImage
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal suspend fun ReplacePendingPhotoJob(
    image: PendingImage,
    snackbarHostState: SnackbarHostState,
    context: Context,
    uri: Uri,
    scope: CoroutineScope,
    specimenId: Int,
    pendingPhotos: MutableState<List<PendingImage>>,
    existingImages: MutableState<List<SpecimenImage>>,
    replacingPhotoBusy: MutableState<Boolean>
) {
    try {
        val uid = image.ownerUserId!!
        val currentUser = AuthManager.getUser()
        if (currentUser == null || currentUser.id != uid) {
            throw IllegalStateException("账号已切换".toString())
        }

        withContext(Dispatchers.IO) {
            val path = copyUriToOfflineFile(context, uri)
                ?: throw IllegalStateException("无法读取图片，请选择有效照片".toString())
            val db = AppDatabase.getInstance(context)
            db.beginTransaction()
            try {
                // The row is read again inside the transaction, so a photo removed or moved to
                // another owner since the list was shown stops the replacement.
                val current = db.pendingImageDao().getImagesByEvent(image.specimenId).firstOrNull { it.id == image.id }
                if (current == null || current.ownerUserId != uid) {
                    throw IllegalStateException("待传照片已变更，请稍后重试".toString())
                }
                // The new path goes in, status and error are reset so sync treats the photo as a
                // fresh upload.
                db.pendingImageDao().resetForRetry(uid, current.id, path)
                db.setTransactionSuccessful()
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran, so a failed check
                // rolls the change back.
                db.endTransaction()
            }
            OfflineSyncScheduler.scheduleOfflineSync(context)
        }

        reloadPendingPhotos(
            scope = scope,
            specimenId = specimenId,
            snackbarHostState = snackbarHostState,
            context = context,
            pendingPhotos = pendingPhotos,
            existingImages = existingImages,
            refreshServer = false
        )
        snackbarHostState.showSnackbar("待传照片已替换，联网后继续上传；原照片文件已保留")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        snackbarHostState.showSnackbar(e.message ?: "替换失败，请重试")
    } finally {
        replacingPhotoBusy.value = false
    }
}
