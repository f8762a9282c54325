/*
 * A toggle callback that first updates the in-memory syncAuto state, then persists the same value
 * under "sync_auto" in the sync preferences.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.runtime.MutableState

class SyncAutoToggleHandler(
    private val contextForSync: Context,
    private val syncAuto: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        syncAuto.value = p1
        // apply() writes asynchronously, so the UI sees the new value at once while the disk write
        // finishes later.
        getSyncPreferences(contextForSync).edit()
            .putBoolean("sync_auto", p1)
            .apply()
    }
}
