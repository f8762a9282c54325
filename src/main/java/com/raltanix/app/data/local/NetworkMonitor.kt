/*
 * Keeps a shared connection-type flow and launches automatic background syncs on SyncManager when
 * connectivity appears. Connectivity events arrive through a registered NetworkMonitorCallback,
 * which refreshes the type and calls onNetworkConnected. onNetworkConnected and syncNow share the
 * syncing flag, so only one syncAll runs at a time. A request that finds a sync running sets
 * pendingRetry, and scheduleRetry runs after every sync to start the next forced attempt.
 * registerCallback must be called for events to flow; until then the type stays "NONE" unless
 * updateConnectionType or observeConnectionType is called.
 */
package com.raltanix.app.data.local

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

object NetworkMonitor {

    /**
     * SupervisorJob keeps the scope usable after a launched sync throws, so later syncs can still
     * start.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile internal var registered = false
    internal var connectivityManager: ConnectivityManager? = null
    internal var networkCallback: NetworkMonitorCallback? = null

    internal val connectionTypeState = MutableStateFlow("NONE")
    val connectionType: StateFlow<String> = connectionTypeState.asStateFlow()

    private val syncing = AtomicBoolean(false)
    /**
     * Set when a sync ended without finishing the queue or was skipped as busy; scheduleRetry
     * consumes it.
     */
    internal val pendingRetry = AtomicBoolean(false)
    internal val retryCount = AtomicInteger(0)

    /**
     * Starting at -30 s lets the first throttled call pass: at elapsedRealtime 5000, 5000 -
     * (-30000) = 35000, which is not below 30000.
     */
    @Volatile internal var lastSyncTime = -30_000L

    // Runs another forced sync after a short delay when one was requested, up to 3 times in a row.
    private suspend fun scheduleRetry(context: Context) {
        // If nothing is pending, the streak is over, so the counter resets for the next round.
        if (!pendingRetry.compareAndSet(true, false)) {
            retryCount.set(0)
            return
        }
        // Forced retries never reset retryCount, so attempts 1, 2 and 3 proceed and the fourth in
        // a row stops.
        val attempt = retryCount.incrementAndGet()
        if (attempt > 3) {
            Logger.e("自动同步重试已达上限（3 次），停止本轮重试")
            retryCount.set(0)
            return
        }
        delay(3000L)
        onNetworkConnected(context, forceSync = true)
    }

    fun hasInternet(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Only checks that the active network declares internet capability, not that it has been
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun observeConnectionType(context: Context): StateFlow<String> {
        // Refreshes once so callers see the current type; later changes arrive only through
        // updateConnectionType calls.
        val appContext = context.applicationContext
        updateConnectionType(appContext)
        return connectionType
    }

    fun onNetworkConnected(context: Context, forceSync: Boolean) {
        // Checked before the throttle, so a disallowed call does not start the 30 s window.
        if (!SyncManager.isSyncAllowed(context)) return

        if (!forceSync) {
            val now = SystemClock.elapsedRealtime()
            // Non-forced calls within 30 s of the last sync start are dropped; the window begins
            // here even if nothing turns out to need syncing.
            if (now - lastSyncTime < 30_000L) return
            lastSyncTime = now
            retryCount.set(0)
        }

        scope.launch {
            val autoCount = SyncManager.autoSyncCount(context)
            if (autoCount == 0) return@launch

            // If another sync holds the flag, this request is turned into a forced retry after
            // that sync ends.
            if (!syncing.compareAndSet(false, true)) {
                pendingRetry.set(true)
                return@launch
            }

            try {
                when (val result = SyncManager.syncAll(context, null)) {
                    is UploadResult.Success -> {
                        // Partial failures retry only while the auto-sync count is still above
                        // zero.
                        if (result.failed > 0) {
                            val remain = SyncManager.autoSyncCount(context)
                            if (remain > 0) pendingRetry.set(true)
                        }
                    }
                    is UploadResult.Idle -> pendingRetry.set(true)
                    is UploadResult.Error -> {
                        Logger.e("自动同步失败：${result.message}")
                        pendingRetry.set(true)
                    }
                }
            } finally {
                // The flag is cleared before scheduleRetry so the forced retry can take it.
                syncing.set(false)
                scheduleRetry(context)
            }
        }
    }

    fun syncNow(context: Context, onProgress: ((Int, Int) -> Unit)?, onComplete: ((UploadResult) -> Unit)?) {
        val appContext = context.applicationContext
        // When busy, the caller gets Idle at once, and no retry is queued.
        if (!syncing.compareAndSet(false, true)) {
            onComplete?.invoke(UploadResult.Idle)
            return
        }
        lastSyncTime = SystemClock.elapsedRealtime()
        scope.launch {
            try {
                // onComplete runs on an IO thread; if syncAll throws it is not called, but the
                // flag is still cleared.
                val result = SyncManager.syncAll(appContext, onProgress)
                onComplete?.invoke(result)
            } finally {
                syncing.set(false)
                scheduleRetry(appContext)
            }
        }
    }

    fun updateConnectionType(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val type = if (cm != null) {
            val network = cm.activeNetwork
            if (network == null) "NONE"
            else {
                val caps = cm.getNetworkCapabilities(network)
                // Checks run in order, so a network with both Wi-Fi and cellular transports
                // reports "WIFI".
                when {
                    caps == null -> "NONE"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> "OTHER"
                    else -> "NONE"
                }
            }
        } else {
            "NONE"
        }
        connectionTypeState.value = type
    }

    @Synchronized
    fun registerCallback(context: Context) {
        // Together with @Synchronized, this keeps the callback from being registered twice.
        if (registered) return
        val appContext = context.applicationContext
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            Logger.e("ConnectivityManager 不可用，跳过网络监听注册")
            return
        }

        val callback = NetworkMonitorCallback(appContext)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        try {
            cm.registerNetworkCallback(request, callback)
            // These fields are stored only after registration succeeds and are cleared on failure,
            // so registered never holds true without a live callback.
            connectivityManager = cm
            networkCallback = callback
            registered = true

            updateConnectionType(appContext)

            if (hasInternet(appContext)) {
                // Non-forced, so an onAvailable for the same network within 30 s is throttled.
                onNetworkConnected(appContext, forceSync = false)
            }
        } catch (e: Exception) {
            Logger.error(e, "注册网络监听失败")
            connectivityManager = null
            networkCallback = null
            registered = false
        }
    }
}
