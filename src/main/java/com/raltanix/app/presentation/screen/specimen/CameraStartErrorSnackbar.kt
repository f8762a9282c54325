/*
 * Shows a snackbar saying the camera failed to start, followed by the exception's message.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

internal suspend fun cameraStartErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    e: Exception
) {
    snackbarHostState.showSnackbar("启动相机失败：${e.message}")
}
