/*
 * Shows s.wantedListSnackbarText() in a snackbar on the given host, suspending until it is
 * dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

suspend fun WantedSnackbarEffect(snackbarHostState: SnackbarHostState, s: TextProvider) {
    val savedSuccessMessage = s.wantedListSnackbarText()
    snackbarHostState.showSnackbar(savedSuccessMessage)
}
