/*
 * Shows one snackbar whose message joins two TextProvider strings, suspending until showSnackbar
 * returns.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

internal suspend fun showSnackbarCoroutine(snackbarHostState: SnackbarHostState, s: TextProvider) {
    snackbarHostState.showSnackbar(
        message = s.snackbarMessage() + s.snackbarMessageSuffix()
    )
}
