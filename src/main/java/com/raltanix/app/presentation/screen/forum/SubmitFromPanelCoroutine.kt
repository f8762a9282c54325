/*
 * Suspends the calling coroutine until the snackbar showing s.text562() is dismissed or times out.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

internal suspend fun SubmitFromPanelCoroutine(
    snackbarHost: SnackbarHostState,
    s: TextProvider
) {
    snackbarHost.showSnackbar(s.text562())
}
