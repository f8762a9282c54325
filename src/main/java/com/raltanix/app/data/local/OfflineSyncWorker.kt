package com.raltanix.app.data.local

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager worker that runs the offline sync in the background.
 *
 * Result policy:
 * - If syncing is not allowed right now: return [Result.success]
 * - If not logged in: return [Result.retry]
 * - If the sync fails or pending items remain: return [Result.retry]
 *   so WorkManager reschedules the work.
 */
class OfflineSyncWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        // A disallowed sync counts as success, so WorkManager does not retry this run.
        if (!SyncManager.isSyncAllowed(context)) return Result.success()

        val currentUser = AuthManager.getUser() ?: return Result.retry()
        val userId = currentUser.id
        // Runs on the IO dispatcher. Success alone does not finish the work, because pending rows
        // are counted afterwards.
        return when (withContext(Dispatchers.IO) { SyncManager.syncAll(context, null) }) {
            is UploadResult.Success -> {
                val db = AppDatabase.getInstance(context)
                // Sums the current user's pending specimens, images and surveys. Success is
                // returned only when all three counts are zero.
                val remaining =
                    db.pendingSpecimenDao().countReadyForUpload(userId) +
                        db.pendingImageDao().countReadyForUpload(userId) +
                        db.pendingFieldSurveyDao().countUnsynced(userId)

                if (remaining > 0) {
                    // Pending items remain, so WorkManager may retry
                    Result.retry()
                } else {
                    Result.success()
                }
            }
            // Idle is retried just like Error.
            UploadResult.Idle -> Result.retry()
            is UploadResult.Error -> Result.retry()
        }
    }
}
