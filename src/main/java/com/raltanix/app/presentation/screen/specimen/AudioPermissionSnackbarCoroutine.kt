/*
 * Shows a snackbar saying voice input needs microphone permission, suspending the caller until it
 * is dismissed.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

internal class AudioPermissionSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("需要麦克风权限才能使用语音输入")
    }
}
