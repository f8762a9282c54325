/*
 * Shows the snackbar asking for at least one photo, and suspends until the snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarHostState.showPhotoRequired() {
    showSnackbar("请至少拍摄一张照片")
}
