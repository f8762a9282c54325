package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.UpdateInfo
import com.raltanix.app.data.remote.UpdateManager

/**
 * The profile's update check, as the app root runs it: a newer version opens the update dialog,
 * none leaves it closed, a failed check shows its reason. The checking flag is cleared at the end.
 */
class CheckForUpdateCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val updateInfo: MutableState<UpdateInfo?>,
    private val showUpdateDialog: MutableState<Boolean>,
    private val isCheckingUpdate: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val result = try {
            UpdateManager.checkForUpdate()
        } finally {
            isCheckingUpdate.value = false
        }
        result.onSuccess { info ->
            if (info != null) {
                updateInfo.value = info
                showUpdateDialog.value = true
            }
        }.onFailure { snackbarHostState.showSnackbar(it.message ?: it.toString()) }
    }
}
