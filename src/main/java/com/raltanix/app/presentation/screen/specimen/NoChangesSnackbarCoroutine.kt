/*
 * Shows a fixed snackbar message and suspends until the snackbar is dismissed or times out.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

internal suspend fun noChangesSnackbarCoroutine(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("内容未修改，无需保存")
}
