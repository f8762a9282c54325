/*
 * Shows a snackbar saying photos are capped at nine and the new shot was not added, suspending
 * until dismissed.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

internal class CameraLimitSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("最多 9 张照片，刚拍的这张未加入")
    }
}
