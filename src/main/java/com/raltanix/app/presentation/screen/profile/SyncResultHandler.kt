/*
 * Maps each UploadResult case to its own snackbar coroutine launched in scope. invoke itself is
 * not suspending, and showing a snackbar needs a coroutine.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.UploadResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncResultHandler(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (UploadResult) -> Unit {
    override fun invoke(p1: UploadResult) {
        when (p1) {
            is UploadResult.Success -> {
                // Success passes the result itself, so the snackbar can use its contents.
                scope.launch { ManualSyncSnackbar(snackbarHostState, p1)(this) }
            }

            is UploadResult.Idle -> scope.launch {
                // The Idle case gets the syncing message, which takes no result data.
                ShowSyncingMessageCoroutine(snackbarHostState)()
            }

            is UploadResult.Error -> scope.launch {
                // Error passes the result through to the failure coroutine.
                ShowSyncFailureCoroutine(snackbarHostState, p1)()
            }
        }
    }
}
