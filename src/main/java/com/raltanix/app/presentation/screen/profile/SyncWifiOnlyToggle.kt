/*
 * Handles the Wi-Fi-only sync switch. It sets the shared state first so the UI updates at once,
 * then persists the flag under sync_wifi_only using apply, which writes asynchronously.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.runtime.MutableState

class SyncWifiOnlyToggle(
    private val contextForSync: Context,
    private val syncWifiOnly: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(enabled: Boolean) {
        syncWifiOnly.value = enabled
        getSyncPreferences(contextForSync)
            .edit()
            .putBoolean("sync_wifi_only", enabled)
            .apply()
    }
}
