/*
 * Sets up the application: it loads the sqlcipher native library when available, builds the
 * SecurePrefs-backed shipping sender store once, then initializes auth, the API client, trade
 * mutation key storage and network monitoring. The sender store is built under a lock with a
 * double null check. Legacy preferences are migrated into it and old senders are purged before the
 * store is published to ShippingSenderStore.store. onTerminate unregisters the network callback,
 * resets the shared NetworkMonitor fields and cancels the sync scope.
 */
package com.raltanix.app

import android.app.Application
import android.content.Context
import app.security.LegacyPrefsMigration
import app.security.LogRedactor
import app.security.SecurePrefs
import app.security.SenderProfileKeyFilter
import app.security.ShippingSenderStore
import com.raltanix.app.data.local.NetworkMonitor
import com.raltanix.app.data.local.SyncManager
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.repository.TradeMutationKeys
import logging.Logger

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // 加载 SQLCipher 原生库失败时忽略
        try {
            System.loadLibrary("sqlcipher")
        } catch (_: UnsatisfiedLinkError) {
        }
        // The outer check skips locking once the store exists. The inner check stops a thread that
        // waited on the lock from building a second store.
        if (ShippingSenderStore.store == null) {
            synchronized(ShippingSenderStore) {
                if (ShippingSenderStore.store == null) {
                    val appCtx = applicationContext
                    val senderStore =
                        SecurePrefs(
                            appCtx,
                            "shipping_sender_keystore_prefs_v1",
                            "raltanix_shipping_sender_key_v1",
                        )
                    val legacyMigrated =
                        LegacyPrefsMigration.migrate(
                            appCtx,
                            "shipping_sender_secure_prefs",
                            senderStore,
                            SenderProfileKeyFilter,
                        )
                    // A failed migration only logs a warning, and setup carries on with the new
                    // store.
                    if (!legacyMigrated) {
                        LogRedactor.logWarning("Legacy shipping sender storage could not be migrated")
                    }
                    val metaStore =
                        appCtx.getSharedPreferences("shipping_sender_meta_prefs", Context.MODE_PRIVATE)
                    ShippingSenderStore.purgeLegacySenders(appCtx, metaStore)
                    // The store is assigned only after migration and purging, so the outer check
                    // sees null until setup has finished.
                    ShippingSenderStore.store = senderStore
                }
            }
        }
        AuthManager.init(this)
        ApiClient.appContext = applicationContext
        TradeMutationKeys.initStorage(this)
        NetworkMonitor.registerCallback(this)
    }

    override fun onTerminate() {
        // 反注册网络监听，释放资源
        synchronized(NetworkMonitor) {
            if (NetworkMonitor.registered) {
                try {
                    val cb = NetworkMonitor.networkCallback
                    if (cb != null) {
                        NetworkMonitor.connectivityManager?.unregisterNetworkCallback(cb)
                    }
                } catch (e: Exception) {
                    // An unregister failure is only logged, and the fields below are still reset.
                    Logger.logError(e, "反注册网络监听失败")
                }
                NetworkMonitor.registered = false
                NetworkMonitor.networkCallback = null
                NetworkMonitor.connectivityManager = null
                NetworkMonitor.pendingRetry.set(false)
                NetworkMonitor.retryCount.set(0)
                NetworkMonitor.connectionTypeState.value = "NONE"
            }
        }
        // If the scope is null, nothing is cancelled.
        SyncManager.scope?.cancel(null)
        super.onTerminate()
    }
}
