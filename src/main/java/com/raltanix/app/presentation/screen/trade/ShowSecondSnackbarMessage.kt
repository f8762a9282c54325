/*
 * A suspending callback that shows one snackbar with text from the TextProvider. It suspends until
 * that snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import app.text.TextProvider

class ShowSecondSnackbarMessage(
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(s.secondSnackbarMessage())
    }
}
