/*
 * Shows the sync notice text in a snackbar.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

internal suspend fun showSnackbarMessage(snackbarHostState: SnackbarHostState, s: TextProvider) {
    // Suspends until the snackbar is dismissed or times out.
    snackbarHostState.showSnackbar(s.syncNoticeText())
}
