/*
 * Runs one full offline upload pass for the signed-in user and returns the outcome as an
 * UploadResult. A compare-and-set on SyncManager.syncRunning lets only one pass run at a time.
 * Under the localSyncAndBackfill lock, the pass syncs own surveys, uploads pending specimens in
 * parallel, backfills orphan images and sums all counts. Each exit refreshes the pending count,
 * and the finally block releases the flag and the job registration.
 */
package com.raltanix.app.data.local

import android.content.Context
import app.image.AuthExpiryNotifier
import com.raltanix.app.data.remote.ApiErrors
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.FieldSurveyRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import logging.Logger

internal suspend fun CoroutineScope.syncAllCoroutine(
    context: Context,
    onProgress: ((Int, Int) -> Unit)?
): UploadResult {
    // A second caller gets Idle and returns before the try, so it never clears the flag that the
    // running pass owns.
    if (!SyncManager.syncRunning.compareAndSet(false, true)) {
        return UploadResult.Idle
    }
    // The caller's Job is stored in SyncManager.scope so this pass can be identified later.
    val currentJob = kotlin.coroutines.coroutineContext[Job]

    // NonCancellable lets the count refresh finish even while this coroutine is being cancelled;
    // failures are only logged.
    suspend fun refreshPendingCountQuietly() = withContext(NonCancellable) {
        runCatching { OfflineDataManager.getPendingCount(context) }
            .onFailure { Logger.e(it, "刷新待同步数量失败") }
    }

    try {
        return try {
            SyncManager.localSyncAndBackfill.withLock {
                SyncManager.scope = currentJob
                val cachedUser = AuthManager.getUser()
                // Without a cached user nothing is uploaded and an Error is returned, which still
                // triggers the count refresh.
                if (cachedUser == null) {
                    UploadResult.Error("登录状态已失效，请重新登录后同步")
                } else {
                    val ownerUserId = cachedUser.id
                    // The pair's first and second values are added into the uploaded and failed
                    // totals.
                    val countsBeforeUpload = FieldSurveyRepository(context).syncOwn()
                    val pendingSurveys = AppDatabase.getInstance(context).pendingSpecimenDao()
                        .getSpecimens(ownerUserId)
                    val orphanImages = AppDatabase.getInstance(context).pendingImageDao()
                        .getImagesByStatus(ownerUserId)
                    // With nothing pending, the result is just the syncOwn counts and the backfill
                    // step is skipped.
                    if (pendingSurveys.isEmpty() && orphanImages.isEmpty()) {
                        UploadResult.Success(
                            uploaded = countsBeforeUpload.first,
                            failed = countsBeforeUpload.second
                        )
                    } else {
                    val resolvedUploaded = AtomicInteger(0)
                    val resolvedFailed = AtomicInteger(0)
                    // Upload concurrency depends on the current network type.
                    val concurrency = when (SyncManager.getNetworkType(context)) {
                        "WIFI" -> 5
                        "MOBILE" -> 2
                        else -> 3
                    }
                    // The semaphore is handed to each retry call; one async is started per
                    // specimen, each allowed 3 attempts.
                    val semaphore = Semaphore(concurrency)
                    val totalSpecimens = pendingSurveys.size
                    val jobs = pendingSurveys.map { pending ->
                        async {
                            val ok = SyncManager.syncPendingSpecimenWithRetry(context, pending, 3, semaphore)
                            if (ok) {
                                resolvedUploaded.incrementAndGet()
                            } else {
                                resolvedFailed.incrementAndGet()
                            }
                            // Counts finished specimens of either outcome, e.g. 3 uploaded and 1
                            // failed out of 10 reports (4, 10); a throwing callback is logged and
                            // ignored so it cannot fail the upload.
                            val completed = resolvedUploaded.get() + resolvedFailed.get()
                            onProgress?.let { callback ->
                                runCatching { callback(completed, totalSpecimens) }
                                    .onFailure { Logger.e(it, "同步进度回调抛异常，已忽略") }
                            }
                        }
                    }
                    jobs.awaitAll()
                    // Runs only after every specimen job has finished.
                    val backfill = SyncManager.backfillOrphanImages(context, ownerUserId)
                    AuthExpiryNotifier.notifySync(Unit)
                    // Totals add all three sources, e.g. 4 specimens plus 2 from syncOwn plus 1
                    // backfilled gives uploaded 7.
                    UploadResult.Success(
                        uploaded = resolvedUploaded.get() + countsBeforeUpload.first + backfill.first,
                        failed = resolvedFailed.get() + countsBeforeUpload.second + backfill.second
                    )
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown after the refresh, so the Exception branch below never
            // turns it into an Error.
            refreshPendingCountQuietly()
            throw e
        } catch (e: Exception) {
            Logger.e(e, "离线同步失败")
            // Other exceptions become an Error carrying a user-facing message.
            UploadResult.Error(ApiErrors.toUserMessage(e))
        } catch (e: Throwable) {
            refreshPendingCountQuietly()
            throw e
        }.also {
            // Runs for both Success and Error results; the rethrowing branches refresh in their
            // own catch blocks instead.
            refreshPendingCountQuietly()
        }
    } finally {
        // Clears the registration only if it still points at this job, leaving any newer one
        // intact.
        if (SyncManager.scope == currentJob) {
            SyncManager.scope = null
        }
        SyncManager.syncRunning.set(false)
    }
}
