/*
 * Suspends the caller until the snackbar showing the fixed message is dismissed or times out.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

internal class ShowSnackbarMessage(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
) {
suspend fun run() {
snackbarHostState.showSnackbar(message)
}
}
