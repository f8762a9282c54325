/*
 * Clears the deleting flag, then shows the given message in a snackbar on the given scope.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ends the deleting state and shows the given message in a snackbar.
 */
internal class DeleteResultSnackbarHandler(
    private val scope: CoroutineScope,
    private val isDeleting: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Cleared before launching, because showSnackbar suspends until the snackbar is dismissed
        // and the flag should not wait for that.
        isDeleting.value = false
        scope.launch { WantedListSnackbarEffect(snackbarHostState, message) }
    }
}
