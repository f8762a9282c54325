/*
 * Click handler that runs at most one update check at a time. It sets the shared busy flag, then
 * launches CheckForUpdateCoroutine in the given scope with the snackbar, result and dialog states.
 * The flag is also passed to that coroutine, and nothing here resets it.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckUpdateAction(
    private val snackbarHostState: SnackbarHostState,
    private val isCheckingUpdate: MutableState<Boolean>,
    private val updateInfo: MutableState<UpdateInfo?>,
    private val showUpdateDialog: MutableState<Boolean>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Ignore taps while a check is already running
        if (!isCheckingUpdate.value) {
            // The flag is set before launching, so a second tap that arrives before the coroutine
            // starts is already rejected.
            isCheckingUpdate.value = true
            scope.launch {
                CheckForUpdateCoroutine(snackbarHostState, updateInfo, showUpdateDialog, isCheckingUpdate)()
            }
        }
    }
}
