/*
 * Queues one background sync run through WorkManager, shaped by three flags in the "sync_prefs"
 * preferences. It returns false without queuing when auto sync is off, and true after enqueueing
 * otherwise. No unique work name is used, so each call adds another request.
 */
package com.raltanix.app.data.local

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * 离线同步调度器
 *
 * 负责通过 WorkManager 调度后台同步任务。
 */
object OfflineSyncScheduler {

    fun scheduleOfflineSync(context: Context): Boolean {
        val prefs = context.getSharedPreferences("sync_prefs", Context.MODE_PRIVATE)
        val autoSync = prefs.getBoolean("sync_auto", true)
        val wifiOnly = prefs.getBoolean("sync_wifi_only", false)
        val allowMobile = prefs.getBoolean("sync_mobile_data", true)

        // False tells the caller nothing was scheduled.
        if (!autoSync) return false

        // Wi-Fi only takes priority; defaults (false, true) give CONNECTED, while turning off
        // mobile data still falls back to UNMETERED.
        val networkType = when {
            wifiOnly -> NetworkType.UNMETERED
            allowMobile -> NetworkType.CONNECTED
            else -> NetworkType.UNMETERED
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(networkType)
            .build()

        // Worker retries back off exponentially from 30 seconds, and the tag lets the work be
        // observed or cancelled as a group.
        val request = OneTimeWorkRequestBuilder<OfflineSyncWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS,
            )
            .addTag("offline-specimen-sync")
            .build()

        WorkManager.getInstance(context.applicationContext)
            .enqueue(request)
        return true
    }
}
