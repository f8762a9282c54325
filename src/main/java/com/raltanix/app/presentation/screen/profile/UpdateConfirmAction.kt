/*
 * On invoke it clears showUpdateDialog, asks UpdateManager to start downloading the APK at
 * info.apkUrl with info.apkHash, and then launches a coroutine in scope that shows the text160
 * snackbar.
 */
package com.raltanix.app.presentation.screen.profile

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.UpdateInfo
import com.raltanix.app.data.remote.UpdateManager
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider

class UpdateConfirmAction(
    val context: Context,
    val info: UpdateInfo,
    val scope: CoroutineScope,
    val showUpdateDialog: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val textProvider: TextProvider
) : Function0<Unit> {

    override fun invoke() {
        showUpdateDialog.value = false
        UpdateManager.startApkDownload(context, info.apkUrl, info.apkHash)
        // showSnackbar suspends until the snackbar is dismissed, so it runs in scope and does not
        // block invoke.
        scope.launch {
            snackbarHostState.showSnackbar(textProvider.text160())
        }
    }
}
