/*
 * Shows a snackbar whose text is the sync error format filled with the error's message.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.local.UploadResult
import app.text.TextProvider

internal suspend fun showFailedSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    result: UploadResult
) {
    // The unchecked cast requires an UploadResult.Error, and any other result throws
    // ClassCastException here.
    snackbarHostState.showSnackbar(s.syncErrorFormat().format((result as UploadResult.Error).message))
}
