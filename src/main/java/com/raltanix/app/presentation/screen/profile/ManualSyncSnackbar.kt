/*
 * Shows a snackbar that summarizes a manual upload with its uploaded and failed counts. The result
 * must be UploadResult.Success, or the cast throws ClassCastException. showSnackbar suspends until
 * the snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.UploadResult
import kotlinx.coroutines.CoroutineScope

class ManualSyncSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val result: UploadResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val msg =
            (result as UploadResult.Success).let {
                "已上传${it.uploaded}条，${it.failed}条失败"
            }
        snackbarHostState.showSnackbar(msg)
    }
}
