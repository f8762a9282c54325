/*
 * Result callback that shows each message in a snackbar launched in the given scope, so the
 * success flag does not change what is shown.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FastListSnackbarHandler(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        scope.launch { snackbarHostState.showSnackbar(msg) }
    }
}
