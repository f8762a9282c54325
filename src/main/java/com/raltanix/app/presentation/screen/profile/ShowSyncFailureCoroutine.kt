/*
 * Shows a snackbar with a fixed prefix and the error's message; result must be an
 * UploadResult.Error, as the cast requires.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.UploadResult

class ShowSyncFailureCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val result: UploadResult
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("同步失败：" + (result as UploadResult.Error).message)
    }
}
