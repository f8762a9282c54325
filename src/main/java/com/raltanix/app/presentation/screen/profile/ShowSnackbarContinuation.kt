/*
 * Shows the privacy policy snackbar message and suspends until the snackbar is dismissed; the
 * result is discarded.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

suspend fun showSnackbar(
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
) {
    snackbarHostState.showSnackbar(s.privacyPolicySnackbarMessage())
}
