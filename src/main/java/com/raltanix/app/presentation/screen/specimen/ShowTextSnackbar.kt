/*
 * Shows TextProvider's galleryMessage in a snackbar, suspending until the snackbar is dismissed or
 * acted on.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

suspend fun showTextSnackbar(snackbarHostState: SnackbarHostState, text: TextProvider) {
    snackbarHostState.showSnackbar(text.galleryMessage())
}
