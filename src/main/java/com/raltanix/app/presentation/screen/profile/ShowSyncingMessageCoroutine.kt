/*
 * Shows a fixed in-progress sync message and suspends until the snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState

internal class ShowSyncingMessageCoroutine(
    private val snackbarHostState: SnackbarHostState
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("正在同步中...")
    }
}
