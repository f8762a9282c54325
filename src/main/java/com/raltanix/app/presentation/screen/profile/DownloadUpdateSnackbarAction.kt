/*
 * Suspending action that shows a fixed download-start snackbar and returns once the snackbar is
 * dismissed.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState

class DownloadUpdateSnackbarAction(
    private val snackbarHostState: SnackbarHostState
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("开始下载更新包...")
    }
}
