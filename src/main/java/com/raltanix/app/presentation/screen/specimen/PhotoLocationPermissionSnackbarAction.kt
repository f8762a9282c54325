/*
 * A suspend callback that shows a fixed snackbar. The message says that without the original-photo
 * location permission the photo's EXIF coordinates cannot be read, and device location is not used
 * in their place.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

private class PhotoLocationPermissionSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
            "未获原始照片位置权限，无法读取该照片的 EXIF 坐标；未用设备位置替代。",
        )
    }
}
