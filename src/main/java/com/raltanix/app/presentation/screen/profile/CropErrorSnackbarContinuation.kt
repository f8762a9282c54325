/*
 * Shows a crop-failure snackbar with the error's message formatted in, or an empty string when the
 * error or its message is null.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

private suspend fun showCropErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    cropError: Throwable?,
) {
    snackbarHostState.showSnackbar(
        String.format(s.cropFailedFormat, cropError?.message ?: ""),
    )
}
