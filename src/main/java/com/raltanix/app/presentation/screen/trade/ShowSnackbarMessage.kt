/*
 * Suspends while the snackbar host shows one fixed message from the text provider, and returns
 * once that snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

class ShowSnackbarMessage(
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider
) {

    suspend fun invoke() {
        snackbarHostState.showSnackbar(s.text375())
    }
}
