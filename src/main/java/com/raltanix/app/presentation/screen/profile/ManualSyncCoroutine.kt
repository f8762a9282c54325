/*
 * Starts a manual sync by showing a snackbar, then calling NetworkMonitor.syncNow. Progress
 * updates are ignored, and the result goes to SyncResultHandler, which posts the follow-up
 * snackbar in scope.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.NetworkMonitor
import kotlinx.coroutines.CoroutineScope

internal suspend fun manualSyncCoroutine(
    snackbarHostState: SnackbarHostState,
    context: Context,
    scope: CoroutineScope
) {
    // showSnackbar suspends until the snackbar is dismissed or times out, so syncNow starts only
    // after this message is gone.
    snackbarHostState.showSnackbar("正在同步...")
    NetworkMonitor.syncNow(
        context = context,
        onProgress = NoOpIntPairAction,
        onComplete = SyncResultHandler(scope, snackbarHostState)
    )
}
