/*
 * Suspends while showing a snackbar telling the user that taking photos needs camera permission.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

private suspend fun CameraPermissionSnackbarEffect(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("需要相机权限才能拍照")
}
