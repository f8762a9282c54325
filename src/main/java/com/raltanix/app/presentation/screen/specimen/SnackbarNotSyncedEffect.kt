/*
 * Shows a fixed snackbar message through the given host; run suspends until the snackbar is
 * dismissed.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

internal class SnackbarNotSyncedEffect(
    private val snackbarHostState: SnackbarHostState
) {
    suspend fun run() {
        snackbarHostState.showSnackbar("标本尚未同步，请联网后重试")
    }
}
