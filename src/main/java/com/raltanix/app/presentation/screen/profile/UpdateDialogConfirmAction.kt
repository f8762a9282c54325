/*
 * Confirm handler for the update dialog. It closes the dialog, starts the APK download through
 * UpdateManager with the URL and hash from updateInfo, then launches a snackbar action on the
 * given scope.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.UpdateInfo
import com.raltanix.app.data.remote.UpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateDialogConfirmAction(
    val context: Context,
    val scope: CoroutineScope,
    val showUpdateDialog: MutableState<Boolean>,
    val updateInfo: MutableState<UpdateInfo?>,
    val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        showUpdateDialog.value = false
        // updateInfo must be set when the dialog is confirmed, because a null value throws here.
        val info = updateInfo.value!!
        UpdateManager.startApkDownload(context, info.apkUrl, updateInfo.value!!.apkHash)
        scope.launch { DownloadUpdateSnackbarAction(snackbarHostState = snackbarHostState)() }
    }
}
