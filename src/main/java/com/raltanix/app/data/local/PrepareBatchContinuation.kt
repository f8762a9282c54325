/*
 * Copies picked photos into offline files and queues them as PendingImage rows for one server
 * specimen, then asks OfflineSyncScheduler to sync; the returned list matches photoUris in size
 * and order.
 */
package com.raltanix.app.data.local

import android.content.Context
import android.net.Uri
import com.raltanix.app.presentation.screen.specimen.copyUriToOfflineFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prepareBatch(
    ownerUserId: Int?,
    serverSpecimenId: Int,
    photoUris: List<Uri>,
    context: Context
): List<PendingImage?> = withContext(Dispatchers.IO) {
    // An absent or non-positive owner or specimen id yields one null per photo and touches neither
    // files nor the database.
    if (ownerUserId == null || ownerUserId <= 0) return@withContext List(photoUris.size) { null }
    if (serverSpecimenId <= 0) return@withContext List(photoUris.size) { null }
    val pending = photoUris.map { uri ->
        copyUriToOfflineFile(context, uri)?.let { path ->
            PendingImage(
                ownerUserId = ownerUserId,
                localPath = path,
                serverSpecimenId = serverSpecimenId
            )
        } ?: return@map null
    }
    // Nothing is queued unless every photo was copied locally.
    check(pending.all { it != null }) {
        "\u7167\u7247\u5c1a\u672a\u4fdd\u5b58\u5230\u672c\u673a\uff0c\u8bf7\u68c0\u67e5\u56fe\u7247\u683c\u5f0f\u3001\u5927\u5c0f\u548c\u53ef\u7528\u7a7a\u95f4\u540e\u91cd\u8bd5\uff1b\u539f\u7167\u7247\u672a\u5220\u9664"
    }
    val database = AppDatabase.getInstance(context)
    // Every copy has succeeded by this point, so all rows go in inside one transaction.
    database.runInTransaction(Runnable {
        pending.filterNotNull().forEach { database.pendingImageDao().insertImage(it) }
    })
    // Empty photoUris gives an empty list and schedules no sync.
    if (pending.any { it != null }) OfflineSyncScheduler.scheduleOfflineSync(context)
    pending
}
