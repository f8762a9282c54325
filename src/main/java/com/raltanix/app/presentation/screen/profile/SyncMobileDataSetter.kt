/*
 * Handles the mobile-data sync toggle: it updates the Compose state for the UI, then stores the
 * value under sync_mobile_data in the sync preferences.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.runtime.MutableState

class SyncMobileDataSetter(
    private val contextForSync: Context,
    private val syncMobileData: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        syncMobileData.value = checked
        getSyncPreferences(contextForSync).edit().putBoolean("sync_mobile_data", checked).apply()
    }
}
