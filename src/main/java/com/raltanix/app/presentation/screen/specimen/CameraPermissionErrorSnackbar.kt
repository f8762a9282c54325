/*
 * Shows the failed camera launch in a snackbar with the exception's message, which appears as
 * "null" when absent.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

internal suspend fun CameraPermissionErrorSnackbar(snackbarHostState: SnackbarHostState, e: Exception) {
    snackbarHostState.showSnackbar("启动相机失败：${e.message}")
}
