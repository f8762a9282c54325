/*
 * Serves as a (success, message) callback: success closes the correction dialog through the shared
 * flag, and either outcome shows the message as a snackbar whose tone follows the result.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raltanix.app.presentation.component.SnackbarTone
import com.raltanix.app.presentation.component.showAppSnackbar

class CorrectionSnackbarHandler(
    private val snackbarHostState: SnackbarHostState,
    private val showCorrectionDialog: MutableState<Boolean>,
    private val textProvider: TextProvider,
    private val scope: CoroutineScope,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) showCorrectionDialog.value = false
        // Showing a snackbar suspends, so it runs in a coroutine on the given scope and this
        // callback returns at once.
        scope.launch { snackbarHostState.showAppSnackbar(msg, if (success) SnackbarTone.Success else SnackbarTone.Error) }
    }
}
