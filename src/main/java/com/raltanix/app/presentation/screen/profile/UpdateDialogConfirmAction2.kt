/*
 * Confirm action for the update dialog, usable wherever a () -> Unit callback is expected.
 * Invoking it hides the dialog by clearing the shared flag, starts the APK download with the
 * update's URL and hash, then launches a coroutine in the given scope to show a snackbar.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.UpdateInfo
import com.raltanix.app.data.remote.UpdateManager
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateDialogConfirmAction2(
    private val context: Context,
    private val info: UpdateInfo,
    private val scope: CoroutineScope,
    private val showUpdateDialog: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider
) : Function0<Unit> {
    override fun invoke() {
        showUpdateDialog.value = false
        UpdateManager.startApkDownload(context, info.apkUrl, info.apkHash)

        scope.launch {
            showSnackbar(snackbarHostState, s)
        }
    }
}
