/*
 * A suspending block handed to CoroutineScope.launch that shows the stored message on the
 * SnackbarHostState. showSnackbar suspends until the snackbar is dismissed or times out.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class TeamSnackbarMessageJob(
    private val snackbarHostState: SnackbarHostState,
    private val msg: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(msg)
    }
}
