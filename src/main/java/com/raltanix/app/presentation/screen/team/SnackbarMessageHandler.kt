/*
 * Callback that shows its string argument in a snackbar and ignores the Boolean argument. It
 * launches in the scope because showSnackbar suspends until the snackbar is dismissed.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarMessageHandler(private val scope: CoroutineScope, private val snackbarHostState: SnackbarHostState) : Function2<Boolean, String, Unit> {
    override fun invoke(p1: Boolean, p2: String) {
        scope.launch {
            snackbarHostState.showSnackbar(p2)
        }
    }
}
