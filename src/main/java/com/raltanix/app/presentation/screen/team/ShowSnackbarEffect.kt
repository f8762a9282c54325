/*
 * Suspending wrapper that shows a snackbar with the given message and returns once it is
 * dismissed.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarHostState.showSnackbarEffect(message: String) {
    showSnackbar(message)
}
