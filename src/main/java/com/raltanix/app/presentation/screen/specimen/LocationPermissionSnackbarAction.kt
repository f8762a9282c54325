/*
 * A suspend callback that shows a fixed snackbar saying precise location was not granted, but the
 * specimen can still be saved.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

private class LocationPermissionSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
            "未授予精确位置权限；仍可先录入并保存标本，稍后再补充位置。",
        )
    }
}
