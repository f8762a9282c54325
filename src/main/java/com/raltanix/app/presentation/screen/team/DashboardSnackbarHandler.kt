/*
 * Adapts a (Boolean, String) callback into a fire-and-forget snackbar. Each call launches a
 * DashboardSnackbarMessageJob in the given scope, so callers that do not suspend can still report
 * a message.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DashboardSnackbarHandler(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        scope.launch(block = DashboardSnackbarMessageJob(snackbarHostState, msg))
    }
}
