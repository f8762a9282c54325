/*
 * Suspending effect that shows one fixed message in the given snackbar host; the call suspends
 * until that snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState

class ShowSnackbarMessageEffect(
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(message)
    }
}
