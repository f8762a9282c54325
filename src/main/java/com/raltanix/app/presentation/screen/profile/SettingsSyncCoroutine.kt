/*
 * Shows a start message, then runs a sync and reports its outcome as another snackbar.
 * showSnackbar suspends until the snackbar is dismissed, so syncNow only starts after that.
 * Progress updates from the sync are ignored.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.NetworkMonitor
import com.raltanix.app.data.local.UploadResult
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SettingsSyncCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val textProvider: TextProvider,
    private val contextForSync: Context,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(textProvider.text532)
        NetworkMonitor.syncNow(contextForSync, { _, _ -> }, SyncResultHandler(contextForSync, snackbarHostState, textProvider, scope))
    }

    /**
     * Passed to syncNow as its result callback.
     */
    class SyncResultHandler(
        private val contextForSync: Context,
        private val snackbarHostState: SnackbarHostState,
        private val textProvider: TextProvider,
        private val scope: CoroutineScope
    ) : (UploadResult) -> Unit {
        override fun invoke(result: UploadResult) {
            // The callback is not a suspend function, so each snackbar is launched in scope; any
            // other result shows nothing.
            when (result) {
                is UploadResult.Success -> scope.launch { syncResultSnackbar(contextForSync, snackbarHostState, result, textProvider) }
                is UploadResult.Idle -> scope.launch { showSnackbarMessage(snackbarHostState, textProvider) }
                is UploadResult.Error -> scope.launch { showFailedSnackbarMessage(snackbarHostState, textProvider, result) }
                else -> {}
            }
        }
    }
}
