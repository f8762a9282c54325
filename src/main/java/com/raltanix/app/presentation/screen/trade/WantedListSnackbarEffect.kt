/*
 * Shows the given message in a snackbar, suspending until it is dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState

suspend fun WantedListSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.showSnackbar(message)
}
