/*
 * Shows a fixed snackbar notice and suspends until it is dismissed or times out.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

suspend fun LegacyGalleryPermissionMessage(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("未授予旧版相册写入权限；标本仍会保存，但不会创建相册副本。")
}
