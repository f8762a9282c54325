package com.raltanix.app.data.local

import android.content.Context
import com.raltanix.app.data.remote.AuthManager

class AutoSyncCountContinuation(
    private val context: Context
) {
    // Total of pending items of the signed-in user that auto sync may upload; 0 when signed out.
    suspend fun invoke(): Int {
        // Signed out yields 0 without opening the database.
        val owner = AuthManager.getUser()?.id ?: return 0
        val specimens = AppDatabase.getInstance(context)
            .pendingSpecimenDao()
            .countReadyForUpload(owner)
        val images = SyncManager.getPendingImageDao(context).countReadyForUpload(owner)
        val batches = AppDatabase.getInstance(context)
            .pendingFieldSurveyDao()
            .countUnsynced(owner)
        // Three separate queries, each filtered by the same owner, summed into one total.
        return specimens + images + batches
    }
}
